/**
 * Declares the module. It exports the component package for dependency wiring and keeps the
 * serializers internal. Jackson databind gets reflective access to the internal package. Only the
 * application runtime server may compile against it. The requires clauses bring in Jackson,
 * Dagger, javax.inject, localization, and the runtime modules for the bus, serialization and types
 * that the serializers use.
 */
module com.e1c.g5rt.appengine.ui.esb {
    requires com.fasterxml.jackson.core;
    requires com.fasterxml.jackson.databind;
    requires dagger;
    requires java.compiler;
    requires javax.inject;
    requires streamsupport_all;

    requires com.e1c.g5rt.appengine.core.runtime;
    requires com.e1c.g5rt.appengine.core.runtime.api;
    requires com.e1c.g5rt.appengine.esb.common;
    requires com.e1c.g5rt.appengine.esb.runtime;
    requires com.e1c.g5rt.serialization;
    requires com.e1c.g5rt.types;
    requires com.e1c.g5rt.bytes;
    requires com.e1c.g5rt.esb.api;
    requires com.e1c.g5rt.appengine.core.binary;
    requires com.e1c.g5rt.blobstorage.api;
    requires com.e1c.g5rt.appengine.esb.xbsl.runtime;
    requires com.e1c.g5rt.appengine.core.commons;
    requires com.e1c.g5i18n;
    requires com.e1c.g5rt.utils.common;

    exports com.e1c.g5rt.appengine.ui.esb.component;

    // Opening the package lets databind reach its classes through reflection, beyond what normal
    // exports allow.
    opens com.e1c.g5rt.appengine.ui.esb.internal to com.fasterxml.jackson.databind;
    // This is a qualified export, so only the runtime server module can use the internal classes
    // directly.
    exports com.e1c.g5rt.appengine.ui.esb.internal to application.runtime.server;
}
