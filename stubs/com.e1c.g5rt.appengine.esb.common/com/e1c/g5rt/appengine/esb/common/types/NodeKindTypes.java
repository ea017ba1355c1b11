// Stands in for the bus's node kind type.
package com.e1c.g5rt.appengine.esb.common.types;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.TypeSpec;

public final class NodeKindTypes {

    public static final G5Type<NodeKind> NODE_KIND = new G5Type<>(new TypeSpec("NodeKind"), null, NodeKind::valueOf);
}
