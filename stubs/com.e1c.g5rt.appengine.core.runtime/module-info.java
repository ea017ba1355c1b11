// Stands in for the runtime's module: the extension point for serialization support.
module com.e1c.g5rt.appengine.core.runtime {
    requires transitive com.e1c.g5rt.serialization;
    exports com.e1c.g5rt.appengine.core.runtime.spi;
}
