// Stands in for the bus's API module: its exception.
module com.e1c.g5rt.esb.api {
    exports com.e1c.g5rt.esb.api;
}
