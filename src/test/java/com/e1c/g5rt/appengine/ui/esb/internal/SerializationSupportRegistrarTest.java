/*
 * Checks, through the Dagger component, that the registrar is supplied as a serialization
 * extension. It then checks that the provider the registrar fills maps node records, undelivered
 * messages and processes to their supports, both by Java class and by G5 type. Unrelated classes
 * and types must stay unmatched. The manager is empty because only registration is tested here,
 * not reading.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import application.runtime.server.DaggerRuntimeComponent;
import application.runtime.server.Main;
import application.runtime.server.RuntimeComponent;
import com.e1c.g5rt.appengine.esb.common.types.NodeTypeSpecs;
import com.e1c.g5rt.appengine.esb.common.types.UndeliveredMessageTypeSpecs;
import com.e1c.g5rt.appengine.esb.runtime.IntegrationProcess;
import com.e1c.g5rt.appengine.esb.runtime.NodeRecord;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.appengine.esb.runtime.UndeliveredMessage;
import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;
import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.base.UuidG5Type;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class SerializationSupportRegistrarTest {

    @Test
    void registersTheThreeSupportsThroughTheComponent() {
        RuntimeComponent component = DaggerRuntimeComponent.factory().create(new ProcessesManager(List.of()));
        // iterator().next() throws on an empty set, so this also checks that the component
        // supplies at least one extension.
        assertInstanceOf(SerializationSupportRegistrar.class,
                component.serializationSupportExtensions().iterator().next());
        G5TypesSerializationSupportProvider provider = Main.buildProvider(component);

        assertInstanceOf(NodeSerializationSupport.class, provider.findSupport(NodeRecord.class));
        // Parent and reader are null, so the lookup must succeed from the Node spec alone.
        assertInstanceOf(NodeSerializationSupport.class,
                provider.findSupport(new G5Type<>(NodeTypeSpecs.NODE, null, null)));
        assertInstanceOf(UndeliveredMessageSerializationSupport.class, provider.findSupport(UndeliveredMessage.class));
        assertInstanceOf(UndeliveredMessageSerializationSupport.class,
                provider.findSupport(new G5Type<>(UndeliveredMessageTypeSpecs.UNDELIVERED_MESSAGE, null, null)));
        // The anonymous subclass has a class other than IntegrationProcess, so this checks that a
        // subclass of a process is matched too.
        IntegrationProcess derived = new IntegrationProcess(UUID.randomUUID(), "Derived") { };
        assertInstanceOf(ProcessSerializationSupport.class, provider.findSupport(derived.getClass()));
        // ORDERS_PROCESS_TYPE has its own spec and only the base process type as parent, so this
        // checks matching by derivation.
        assertInstanceOf(ProcessSerializationSupport.class, provider.findSupport(Main.ORDERS_PROCESS_TYPE));
        // A class or type the registrar did not claim gives null rather than some fallback
        // support.
        assertNull(provider.findSupport(String.class));
        assertNull(provider.findSupport(UuidG5Type.INSTANCE));
    }
}
