/*
 * Stores an integration process as a reference instead of as its full state. The writer emits the
 * process's ID and NAME. The reader parses the object as a tree, uses only ID, and asks the
 * processes manager for the live process with that ID. The manager is injected and shared with the
 * registrar. A deserialized value is therefore whatever the manager currently holds for that UUID,
 * not a new copy.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import com.e1c.g5rt.appengine.esb.runtime.IntegrationProcess;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.serialization.IDeserializer;
import com.e1c.g5rt.serialization.ISerializationSupport;
import com.e1c.g5rt.serialization.ISerializer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.UUID;

/**
 * Поддержка сериализации типов процессов IntegrationBus,
 * унаследованных от базового типа процесса.
 */
final class ProcessSerializationSupport implements ISerializationSupport<IntegrationProcess> {

    /**
     * This is the source of live processes. Deserialization cannot produce a process without it.
     */
    private final ProcessesManager processesManager;

    public ProcessSerializationSupport(ProcessesManager processesManager) {
        this.processesManager = processesManager;
    }

    @Override
    public void serialize(IntegrationProcess value,
                          JsonGenerator metadataGenerator,
                          ISerializer.SerializationServices serializationServices) throws IOException {

        metadataGenerator.writeStartObject();

        // The UUID is written as text, and UUID.fromString parses it back. NAME is never read
        // back.
        metadataGenerator.writeStringField("ID", value.getId().toString());
        metadataGenerator.writeStringField("NAME", value.getName());

        metadataGenerator.writeEndObject();
    }

    @Override
    public IntegrationProcess deserialize(
            JsonParser jsonParser,
            IDeserializer.DeserializationServices deserializationServices) throws IOException {
        deserializationServices.assertCurrentTokenIs(JsonToken.START_OBJECT);
        // Reading the whole object as a tree consumes it, including any fields besides ID. The ID
        // field must be present as text, or the lookup cannot proceed.
        JsonNode objectNode = jsonParser.getCodec().readTree(jsonParser);
        UUID uuid = UUID.fromString(objectNode.get("ID").textValue());
        return processesManager.lookup(uuid).getProcess();
    }
}
