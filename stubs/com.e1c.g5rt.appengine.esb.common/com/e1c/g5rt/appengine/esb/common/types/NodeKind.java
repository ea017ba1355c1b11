// Stands in for the bus's node kind.
package com.e1c.g5rt.appengine.esb.common.types;

public enum NodeKind {
    SENDER,
    RECEIVER
}
