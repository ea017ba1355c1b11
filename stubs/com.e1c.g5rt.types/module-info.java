// Stands in for the runtime's type system: type specs, G5 types and typed maps.
module com.e1c.g5rt.types {
    requires transitive org.threeten.bp;
    exports com.e1c.g5rt.types;
    exports com.e1c.g5rt.types.base;
    exports com.e1c.g5rt.types.collections.impl;
}
