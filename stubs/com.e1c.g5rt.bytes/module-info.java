// Stands in for the runtime's bytes module.
module com.e1c.g5rt.bytes {
    exports com.e1c.g5rt.bytes;
}
