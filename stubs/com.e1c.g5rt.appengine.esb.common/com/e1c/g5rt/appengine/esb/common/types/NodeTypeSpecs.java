// Stands in for the bus's spec of this type.
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.TypeSpec;

public final class NodeTypeSpecs {

    public static final TypeSpec NODE = new TypeSpec("Node");
}
