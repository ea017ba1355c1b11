// Stands in for the bus's spec of this type.
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.TypeSpec;

public final class ProcessTypeSpecs {

    public static final TypeSpec BASE_PROCESS = new TypeSpec("BaseProcess");
}
