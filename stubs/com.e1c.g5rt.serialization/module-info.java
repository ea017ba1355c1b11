// Stands in for the runtime's JSON serializer of G5 values.
module com.e1c.g5rt.serialization {
    requires transitive com.e1c.g5rt.types;
    requires transitive com.fasterxml.jackson.core;
    exports com.e1c.g5rt.serialization;
}
