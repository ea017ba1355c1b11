// Stands in for the runtime's common utilities.
module com.e1c.g5rt.utils.common {
    requires transitive com.google.common;
    exports com.e1c.g5rt.utils.common;
}
