// Stands in for the bus's collection types.
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.TypeSpec;

import java.util.Map;

public final class CollectionTypes {

    public static final G5Type<Map<String, Object>> PARAMETERS_MAP =
            new G5Type<>(new TypeSpec("ParametersMap"), null, null);
}
