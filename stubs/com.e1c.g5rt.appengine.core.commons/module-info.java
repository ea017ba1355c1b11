// Stands in for the runtime's module com.e1c.g5rt.appengine.core.commons: this module uses nothing of it.
module com.e1c.g5rt.appengine.core.commons {
}
