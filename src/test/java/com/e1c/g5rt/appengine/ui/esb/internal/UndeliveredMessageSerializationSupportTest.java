/*
 * Checks that an undelivered message written through the provider carries its parameters as a
 * typed ParametersMap and its movement history as typed Node values. Reading it back must return
 * the very message its process type holds. A read can lose its target in two ways, when the
 * process type is no longer held or when the message was removed, and each must end in
 * IntegrationBusException with a cause that names the missing item. A value that is not an object
 * is refused.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.runtime.server.DaggerRuntimeComponent;
import application.runtime.server.Main;
import com.e1c.g5rt.appengine.esb.runtime.ProcessType;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.appengine.esb.runtime.UndeliveredMessage;
import com.e1c.g5rt.esb.api.IntegrationBusException;
import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;

import java.util.List;

import org.junit.jupiter.api.Test;

class UndeliveredMessageSerializationSupportTest {

    private final ProcessType processType = Main.exampleProcessType();
    private final UndeliveredMessage message = processType.getUndeliveredMessages().get(0);
    /**
     * Built over a manager holding processType, so reads can find the live message.
     */
    private final G5TypesSerializationSupportProvider provider = provider(processType);

    /**
     * Called with no arguments, it gives a provider whose manager holds no process type.
     */
    private static G5TypesSerializationSupportProvider provider(ProcessType... held) {
        return Main.buildProvider(DaggerRuntimeComponent.factory().create(new ProcessesManager(List.of(held))));
    }

    private String write() throws Exception {
        return Main.toJson(generator -> provider.serializeTypedG5Value(message, generator));
    }

    private String causeOfFailedRead(G5TypesSerializationSupportProvider reader, String json) {
        // Only the cause's message is returned, because the tests compare the text of the specific
        // error that the bus exception wraps.
        return assertThrows(IntegrationBusException.class, () -> Main.readTyped(reader, json)).getCause().getMessage();
    }

    @Test
    void messageIsWrittenInFullAndReadBackAsTheLiveMessage() throws Exception {
        String json = write();
        assertTrue(json.contains("\"parameters\":{\"type\":\"ParametersMap\",\"value\":{"), json);
        // count comes from the Integer 3 in the example parameters, and note comes from a string.
        assertTrue(json.contains("\"count\":3") && json.contains("\"note\":\"urgent\""), json);
        assertTrue(json.contains("\"movementHistory\":[{\"type\":\"Node\",\"value\":{"), json);
        assertTrue(json.contains("\"nodeName\":\"Receive order\""), json);
        // assertSame: the read must return the message held in the process type's list, not a
        // rebuilt copy.
        assertSame(message, Main.readTyped(provider, json));
    }

    @Test
    void messageOrProcessTypeNoLongerHeldEndsInIntegrationBusException() throws Exception {
        String json = write();
        // A provider over an empty manager cannot find OrdersProcess, so the cause names the
        // process type.
        assertEquals("Процесс OrdersProcess больше не доступен.", causeOfFailedRead(provider(), json));
        // Clearing the list removes the message while the process type stays held, so the next
        // read fails on the message id order-42 instead. JUnit creates a new test instance for
        // each method, so this change does not reach other tests.
        processType.getUndeliveredMessages().clear();
        assertEquals("Недоставленное сообщение order-42 было удалено.", causeOfFailedRead(provider, json));
    }

    @Test
    void inputThatIsNotAnObjectIsRefused() {
        // The value 42 is a number, not the start of an object, so the read throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> Main.readTyped(provider, "{\"type\": \"UndeliveredMessage\", \"value\": 42}"));
    }
}
