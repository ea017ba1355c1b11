/*
 * Checks that node records written through the provider's typed path read back equal to the
 * originals, and that reading a Node value refuses a missing kind or an unknown field. The
 * provider is built over a processes manager that holds no process type.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import application.runtime.server.DaggerRuntimeComponent;
import application.runtime.server.Main;
import com.e1c.g5rt.appengine.esb.runtime.NodeRecord;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;

import java.util.List;

import org.junit.jupiter.api.Test;

class NodeSerializationSupportTest {

    private final G5TypesSerializationSupportProvider provider =
            Main.buildProvider(DaggerRuntimeComponent.factory().create(new ProcessesManager(List.of())));

    /**
     * Wraps the given JSON value in a typed envelope whose type is Node, so the value is read as a
     * node.
     */
    private Object readNode(String value) throws Exception {
        return Main.readTyped(provider, "{\"type\": \"Node\", \"value\": " + value + "}");
    }

    @Test
    void nodeRecordsSurviveTheRoundTrip() throws Exception {
        // The second record has no participant code.
        for (NodeRecord node : Main.exampleProcessType().getUndeliveredMessages().get(0).getMovementHistory()) {
            // Writing through serializeTypedG5Value puts the Node type name in the JSON, which
            // readTyped needs in order to choose the support again.
            String json = Main.toJson(generator -> provider.serializeTypedG5Value(node, generator));
            // Equality, not identity, is expected here: node records are rebuilt from the JSON,
            // while the process and message tests expect the same live object back.
            assertEquals(node, Main.readTyped(provider, json));
        }
    }

    @Test
    void missingAndUnknownFieldsAreRefused() {
        // Has every field but nodeKind, so the read can fail only on that one field.
        String missingKind = "{\"nodeId\": \"6f1c1d8e-5b7a-4a58-9d0e-2f0c8e8b9a11\", \"nodeName\": \"Receive\","
                + " \"instant\": \"2026-12-17T10:00:00Z\"}";
        assertEquals("nodeKind", assertThrows(NullPointerException.class, () -> readNode(missingKind)).getMessage());
        // An object holding only an unknown field is refused, not silently skipped.
        assertThrows(IllegalArgumentException.class, () -> readNode("{\"color\": \"red\"}"));
    }
}
