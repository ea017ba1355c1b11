// Stands in for the bus's spec of this type.
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.TypeSpec;

public final class UndeliveredMessageTypeSpecs {

    public static final TypeSpec UNDELIVERED_MESSAGE = new TypeSpec("UndeliveredMessage");
}
