// Stands in for the runtime's blob storage API: a reference to a stored body.
module com.e1c.g5rt.blobstorage.api {
    requires transitive com.e1c.g5rt.bytes;
    exports com.e1c.g5rt.blobstorage.api;
}
