// Stands in for the runtime's API module: the runtime's Dagger scope.
module com.e1c.g5rt.appengine.core.runtime.api {
    requires transitive javax.inject;
    exports com.e1c.g5rt.appengine.core.runtime.api;
}
