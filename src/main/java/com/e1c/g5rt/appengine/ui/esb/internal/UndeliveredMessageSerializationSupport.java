/*
 * Serializes an undelivered bus message as a JSON object that holds its full details.
 * Deserializing does not rebuild that state. It reads the record id, the message id and the
 * process type id, then looks up the stored message through the process type. The result is the
 * live message, not a copy. Every failure inside the lookup is wrapped in a single
 * IntegrationBusException. The process type and its messages come from the processes manager
 * injected at construction, so the manager must be non-null.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import com.e1c.g5rt.appengine.esb.common.types.CollectionTypes;
import com.e1c.g5rt.appengine.esb.runtime.ProcessType;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.appengine.esb.runtime.UndeliveredMessage;
import com.e1c.g5rt.appengine.esb.xbsl.runtime.internal.metaobjects.ValueConverters;
import com.e1c.g5rt.esb.api.IntegrationBusException;
import com.e1c.g5rt.serialization.IDeserializer;
import com.e1c.g5rt.serialization.ISerializationSupport;
import com.e1c.g5rt.serialization.ISerializer;
import com.e1c.g5rt.types.collections.impl.G5ReadableMap;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Поддержка сериализации типа Недоставленное сообщение.
 */
final class UndeliveredMessageSerializationSupport
        implements ISerializationSupport<UndeliveredMessage> {

    private static final String RECORD_ID = "recordId";
    private static final String ID = "id";
    private static final String MESSAGE_BODY_REF = "messageBodyRef";
    private static final String NODE_NAME = "nodeName";
    private static final String NODE_ID = "nodeId";
    private static final String PARTICIPANT_CODE = "participantCode";
    private static final String INSTANT = "instant";
    private static final String ERROR_TEXT = "errorText";
    private static final String REASON = "reason";
    private static final String PARAMETERS = "parameters";
    private static final String MOVEMENT_HISTORY = "movementHistory";
    private static final String PROCESS_ID = "processId";
    private static final String PRESENTATION = "presentation";

    /**
     * Deserialization depends on it to find the process type named in the JSON.
     */
    private final ProcessesManager processesManager;

    UndeliveredMessageSerializationSupport(ProcessesManager processesManager) {
        G5Preconditions.checkArgumentNotNull(processesManager, "processesManager");
        this.processesManager = processesManager;
    }

    @Override
    public UndeliveredMessage deserialize(JsonParser jsonParser,
            IDeserializer.DeserializationServices deserializationServices) throws IOException {
        // This check comes before the try block. A wrong starting token therefore surfaces as
        // IllegalStateException carrying the token text, not as the wrapped bus exception.
        if (!jsonParser.isExpectedStartObjectToken()) {
            throw new IllegalStateException(jsonParser.getText());
        }

        // Everything in this block, including the two localized "not available" exceptions,
        // reaches the caller as the cause of the generic exception in the catch clause.
        try {
            String messageId = null;
            UUID messageRecordId = null;
            String processTypeId = null;

            // The loop walks top-level fields until the closing token. The same field-then-value
            // stepping is used as in the node support.
            while (jsonParser.nextToken() == JsonToken.FIELD_NAME) {
                jsonParser.nextToken();

                switch (jsonParser.getCurrentName()) {
                    case RECORD_ID:
                        // A malformed UUID string makes fromString throw. That exception is
                        // wrapped by the catch below.
                        messageRecordId = UUID.fromString(jsonParser.getValueAsString());
                        break;
                    case ID:
                        messageId = jsonParser.getValueAsString();
                        break;
                    case PROCESS_ID:
                        processTypeId = jsonParser.getText();
                        break;
                    case PARAMETERS:
                    case MOVEMENT_HISTORY:
                        // These values are parsed with their embedded types, which moves the
                        // parser past them. The results are discarded, because the stored message
                        // already holds them. Control then falls into the default branch, which
                        // does nothing.
                        deserializationServices.deserializeTypedG5Value(jsonParser);
                    default:
                        // ignore unknown fields
                }
            }

            // The record id and process type id are required, because they are the lookup keys.
            // The message id is used only in the error text, so it may be absent.
            G5Preconditions.checkArgumentNotNull(messageRecordId, "messageRecordId");
            G5Preconditions.checkArgumentNotNull(processTypeId, "processTypeId");

            // If the process type is no longer registered, this returns null. That case is
            // reported with the localized message that names the type id.
            ProcessType processType = processesManager.findProcessType(processTypeId);
            if (processType == null) {
                throw new IntegrationBusException(IMessageList.Messages.processIsNoLongerAvailable(processTypeId));
            }

            // A null result means the stored message is gone. The error text then uses the message
            // id read from JSON, which may be null.
            UndeliveredMessage message = processType.findUndeliveredMessage(messageRecordId);

            if (message == null) {
                throw new IntegrationBusException(IMessageList.Messages.undeliveredMessageWasDeleted(messageId));
            }

            return message;
        } catch (Exception e) {
            throw new IntegrationBusException("Failed to deserialize Undelivered Message from Json", e);
        }
    }

    @Override
    public void serialize(
            UndeliveredMessage value, JsonGenerator metadataGenerator,
            ISerializer.SerializationServices serializationServices) throws IOException {
        metadataGenerator.writeStartObject();

        metadataGenerator.writeStringField(RECORD_ID, value.getRecordId().toString());
        metadataGenerator.writeStringField(ID, value.getId());
        metadataGenerator.writeStringField(ERROR_TEXT, value.getErrorText());
        // The body reference is written as Base64 of its bytes for display only. The reader
        // ignores it.
        metadataGenerator.writeStringField(MESSAGE_BODY_REF, value.getMessageBodyRef().getBytes().toBase64String());
        metadataGenerator.writeFieldName(REASON);
        // The reason and instant are written untyped, without type tags. Parameters and movement
        // history are written typed, so the reader can parse them without knowing their types.
        serializationServices.serializeUntypedG5Value(value.getReason(), metadataGenerator);
        metadataGenerator.writeFieldName(INSTANT);
        serializationServices.serializeUntypedG5Value(value.getInstant(), metadataGenerator);
        metadataGenerator.writeStringField(PROCESS_ID, value.getProcessType().getTypeId());
        metadataGenerator.writeFieldName(PARAMETERS);
        // Each parameter value passes through the parameter converter before the map is wrapped as
        // a G5 map with the parameters-map type, so the typed serializer can handle it.
        Map<String, Object> parameters = value.getParameters().entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey,
                        e -> ValueConverters.PARAMETER_VALUE_CONVERTER.convert(e.getValue())));
        serializationServices.serializeTypedG5Value(
                G5ReadableMap.<String, Object>wrap(CollectionTypes.PARAMETERS_MAP, parameters), metadataGenerator);
        metadataGenerator.writeFieldName(MOVEMENT_HISTORY);
        serializationServices.serializeTypedG5Value(value.getMovementHistory(), metadataGenerator);
        metadataGenerator.writeStringField(NODE_NAME, value.getNodeName());
        metadataGenerator.writeStringField(NODE_ID, value.getNodeId().toString());
        metadataGenerator.writeStringField(PARTICIPANT_CODE, value.getParticipantCode());
        metadataGenerator.writeStringField(PRESENTATION, value.getPresentation());

        metadataGenerator.writeEndObject();
    }
}
