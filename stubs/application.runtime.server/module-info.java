// The example host: does the runtime's part in starting the plug-in, and shows each job.
module application.runtime.server {
    requires com.e1c.g5rt.appengine.ui.esb;
    requires com.e1c.g5rt.appengine.core.runtime;
    requires com.e1c.g5rt.appengine.core.runtime.api;
    requires com.e1c.g5rt.appengine.esb.runtime;
    requires com.e1c.g5rt.bytes;
    requires com.fasterxml.jackson.databind;
    requires dagger;
    requires com.google.common;
    requires java.compiler;
}
