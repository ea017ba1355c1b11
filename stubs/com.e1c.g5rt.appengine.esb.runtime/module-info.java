// Stands in for the bus's runtime module: processes, their types, node records and undelivered
// messages, held in memory.
module com.e1c.g5rt.appengine.esb.runtime {
    requires transitive com.e1c.g5rt.appengine.esb.common;
    requires transitive com.e1c.g5rt.blobstorage.api;
    exports com.e1c.g5rt.appengine.esb.runtime;
}
