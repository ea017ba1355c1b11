// Stands in for the bus's script runtime: its converter of parameter values.
module com.e1c.g5rt.appengine.esb.xbsl.runtime {
    exports com.e1c.g5rt.appengine.esb.xbsl.runtime.internal.metaobjects;
}
