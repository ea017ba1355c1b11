// Stands in for the runtime's integration-bus common module: the bus's types and specs.
module com.e1c.g5rt.appengine.esb.common {
    requires transitive com.e1c.g5rt.types;
    exports com.e1c.g5rt.appengine.esb.common.types;
}
