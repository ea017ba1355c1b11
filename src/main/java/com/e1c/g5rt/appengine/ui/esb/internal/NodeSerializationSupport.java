/*
 * Turns a node record into a flat JSON object and rebuilds it from one. Plain strings are written
 * directly for the name and participant code. The id, kind and instant go through the runtime's
 * untyped value services, so the reader must name the G5 type for each when it parses them back.
 * The reader matches fields by name, so field order does not matter. It rejects any field it does
 * not know. It requires the id, name, kind and instant. The participant code may stay null.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import com.e1c.g5rt.appengine.esb.common.types.NodeKind;
import com.e1c.g5rt.appengine.esb.common.types.NodeKindTypes;
import com.e1c.g5rt.appengine.esb.runtime.NodeRecord;
import com.e1c.g5rt.serialization.IDeserializer;
import com.e1c.g5rt.serialization.ISerializationSupport;
import com.e1c.g5rt.serialization.ISerializer;
import com.e1c.g5rt.types.base.InstantG5Type;
import com.e1c.g5rt.types.base.UuidG5Type;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * Поддержка сериализации экземпляров {@link NodeRecord}.
 */
final class NodeSerializationSupport implements ISerializationSupport<NodeRecord> {

    private static final String NODE_NAME = "nodeName";
    private static final String NODE_ID = "nodeId";
    private static final String NODE_KIND = "nodeKind";
    private static final String PARTICIPANT_CODE = "participantCode";
    private static final String INSTANT = "instant";

    /**
     * The class keeps no state, so this one shared instance is what the registrar registers.
     */
    static final NodeSerializationSupport INSTANCE = new NodeSerializationSupport();

    private NodeSerializationSupport() { }

    @Override
    public NodeRecord deserialize(JsonParser jsonParser,
            IDeserializer.DeserializationServices deserializationServices) throws IOException {
        // Each field starts as null, so the checks after the loop can tell which required fields
        // never appeared.
        String nodeName = null;
        UUID id = null;
        NodeKind nodeKind = null;
        String participantCode = null;
        Instant instant = null;

        // The parser must already be on the object's opening token. Each pass reads one field name
        // and then steps onto its value; getCurrentName still reports the field name there. For
        // {"nodeName":"A"}, the first pass reads FIELD_NAME, steps to "A" and stores it. The next
        // token is END_OBJECT, which ends the loop.
        while (jsonParser.nextToken() == JsonToken.FIELD_NAME) {
            jsonParser.nextToken();
            switch (jsonParser.getCurrentName()) {
                case NODE_NAME:
                    nodeName = jsonParser.getValueAsString();
                    break;
                case NODE_ID:
                    // The writer stored these values without type tags, so the reader passes the
                    // matching G5 type here to decode them.
                    id = deserializationServices.deserializeUntypedG5Value(UuidG5Type.INSTANCE, jsonParser);
                    break;
                case NODE_KIND:
                    nodeKind = deserializationServices.deserializeUntypedG5Value(NodeKindTypes.NODE_KIND, jsonParser);
                    break;
                case PARTICIPANT_CODE:
                    participantCode = jsonParser.getValueAsString();
                    break;
                case INSTANT:
                    instant = deserializationServices.deserializeUntypedG5Value(InstantG5Type.INSTANCE, jsonParser);
                    break;
                default:
                    // Fields that are not known fail instead of being skipped. Any field added to
                    // the writer must also get a case here.
                    throw new IllegalArgumentException("Unexpected Json field:" + jsonParser.getCurrentName());
            }
        }

        // The checks use the JSON field name as the message, so the error names the missing key.
        // The participant code is left out on purpose and may be null.
        Preconditions.checkNotNull(id, NODE_ID);
        Preconditions.checkNotNull(nodeName, NODE_NAME);
        Preconditions.checkNotNull(nodeKind, NODE_KIND);
        Preconditions.checkNotNull(instant, INSTANT);

        return new NodeRecord(id, nodeName, nodeKind, participantCode, instant);
    }

    @Override
    public void serialize(NodeRecord node, JsonGenerator jsonGenerator,
            ISerializer.SerializationServices serializationServices) throws IOException {
        jsonGenerator.writeStartObject();

        jsonGenerator.writeFieldName(INSTANT);
        serializationServices.serializeUntypedG5Value(node.getInstant(), jsonGenerator);
        jsonGenerator.writeStringField(NODE_NAME, node.getNodeName());
        jsonGenerator.writeFieldName(NODE_ID);
        serializationServices.serializeUntypedG5Value(node.getNodeId(), jsonGenerator);
        jsonGenerator.writeFieldName(NODE_KIND);
        serializationServices.serializeUntypedG5Value(node.getNodeKind(), jsonGenerator);
        jsonGenerator.writeStringField(PARTICIPANT_CODE, node.getParticipantCode());

        jsonGenerator.writeEndObject();
    }
}
