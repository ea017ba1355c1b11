/*
 * Checks the support found for the OrdersProcess type. It writes the live process and reads it
 * back as that same instance, and it refuses input that does not start with an object. The manager
 * is given the example process type, so a live process exists for the read to return.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import application.runtime.server.DaggerRuntimeComponent;
import application.runtime.server.Main;
import com.e1c.g5rt.appengine.esb.runtime.IntegrationProcess;
import com.e1c.g5rt.appengine.esb.runtime.ProcessType;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;
import com.e1c.g5rt.serialization.ISerializationSupport;
import com.fasterxml.jackson.core.JsonParser;

import java.util.List;

import org.junit.jupiter.api.Test;

class ProcessSerializationSupportTest {

    private final ProcessType processType = Main.exampleProcessType();
    private final G5TypesSerializationSupportProvider provider =
            Main.buildProvider(DaggerRuntimeComponent.factory().create(new ProcessesManager(List.of(processType))));
    /**
     * ORDERS_PROCESS_TYPE is derived from the base process type, and the support is looked up by
     * that G5 type rather than by class.
     */
    private final ISerializationSupport<IntegrationProcess> support = provider.findSupport(Main.ORDERS_PROCESS_TYPE);

    private IntegrationProcess read(String json) throws Exception {
        // Main.parse leaves the parser on its first token, where deserialize starts. The services
        // are bound to this same parser, so their token assertion checks it.
        JsonParser parser = Main.parse(json);
        return support.deserialize(parser, provider.deserializationServices(parser));
    }

    @Test
    void processIsReadBackAsTheLiveProcess() throws Exception {
        String json = Main.toJson(generator -> support.serialize(processType.getProcess(), generator, provider));
        // assertSame, not assertEquals: the read must give back the held process instance, not a
        // copy.
        assertSame(processType.getProcess(), read(json));
    }

    @Test
    void inputThatIsNotAnObjectIsRefused() {
        // [] puts the parser on START_ARRAY instead of START_OBJECT, so the read fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> read("[]"));
    }
}
