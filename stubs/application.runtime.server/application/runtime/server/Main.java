// The example host: builds the serializer from the runtime component's extensions, then writes
// each job's value as JSON, reads it back and prints both.
package application.runtime.server;

import com.e1c.g5rt.appengine.esb.common.types.NodeKind;
import com.e1c.g5rt.appengine.esb.common.types.ProcessTypeSpecs;
import com.e1c.g5rt.appengine.esb.runtime.IntegrationProcess;
import com.e1c.g5rt.appengine.esb.runtime.NodeRecord;
import com.e1c.g5rt.appengine.esb.runtime.ProcessType;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.appengine.esb.runtime.UndeliveredMessage;
import com.e1c.g5rt.blobstorage.api.BlobReference;
import com.e1c.g5rt.bytes.Bytes;
import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;
import com.e1c.g5rt.serialization.ISerializationSupport;
import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.TypeSpec;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Instant;

public final class Main {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * A type derived from the base process type, as a process type of the bus is.
     */
    public static final G5Type<IntegrationProcess> ORDERS_PROCESS_TYPE = new G5Type<>(new TypeSpec("OrdersProcess"),
            new G5Type<>(ProcessTypeSpecs.BASE_PROCESS, null, null), null);

    public interface JsonWriting {
        void writeTo(JsonGenerator generator) throws IOException;
    }

    public static G5TypesSerializationSupportProvider buildProvider(RuntimeComponent component) {
        G5TypesSerializationSupportProvider.Builder builder = new G5TypesSerializationSupportProvider.Builder();
        component.serializationSupportExtensions().forEach(extension -> extension.registerSerializationSupport(builder));
        return builder.build();
    }

    public static String toJson(JsonWriting writing) throws IOException {
        StringWriter json = new StringWriter();
        try (JsonGenerator generator = MAPPER.createGenerator(json)) {
            writing.writeTo(generator);
        }
        return json.toString();
    }

    /**
     * A parser on the first token of the JSON.
     */
    public static JsonParser parse(String json) throws IOException {
        JsonParser parser = MAPPER.createParser(json);
        parser.nextToken();
        return parser;
    }

    public static Object readTyped(G5TypesSerializationSupportProvider provider, String json) throws IOException {
        JsonParser parser = parse(json);
        return provider.deserializationServices(parser).deserializeTypedG5Value(parser);
    }

    /**
     * One process type whose process holds one undelivered message with two node records.
     */
    public static ProcessType exampleProcessType() {
        ProcessType processType = new ProcessType("OrdersProcess", new IntegrationProcess(UUID.randomUUID(), "Orders"));
        NodeRecord received = new NodeRecord(UUID.randomUUID(), "Receive order", NodeKind.SENDER, "shop",
                Instant.parse("2026-12-17T10:00:00Z"));
        NodeRecord sent = new NodeRecord(UUID.randomUUID(), "Send to warehouse", NodeKind.RECEIVER, null,
                Instant.parse("2026-12-17T10:00:05Z"));
        processType.getUndeliveredMessages().add(new UndeliveredMessage(UUID.randomUUID(), "order-42",
                "Warehouse is offline", new BlobReference(new Bytes("{\"order\": 42}".getBytes(StandardCharsets.UTF_8))),
                "Timeout", sent.getInstant(), processType, Map.of("count", 3, "note", "urgent"),
                List.of(received, sent), sent.getNodeName(), sent.getNodeId(), "warehouse", "Order 42"));
        return processType;
    }

    public static void main(String[] args) throws IOException {
        ProcessType processType = exampleProcessType();
        IntegrationProcess process = processType.getProcess();
        UndeliveredMessage message = processType.getUndeliveredMessages().get(0);
        NodeRecord received = message.getMovementHistory().get(0);
        G5TypesSerializationSupportProvider provider =
                buildProvider(DaggerRuntimeComponent.factory().create(new ProcessesManager(List.of(processType))));

        String json = toJson(generator -> provider.serializeTypedG5Value(received, generator));
        System.out.println("Node record: " + json);
        System.out.println("  read back: " + readTyped(provider, json));

        ISerializationSupport<IntegrationProcess> byClass = provider.findSupport(IntegrationProcess.class);
        json = toJson(generator -> byClass.serialize(process, generator, provider));
        System.out.println("Integration process: " + json);
        JsonParser parser = parse(json);
        Object processRead = provider.findSupport(ORDERS_PROCESS_TYPE)
                .deserialize(parser, provider.deserializationServices(parser));
        System.out.println("  read back the same live process: " + (processRead == process));

        json = toJson(generator -> provider.serializeTypedG5Value(message, generator));
        System.out.println("Undelivered message: " + json);
        System.out.println("  read back the same live message: " + (readTyped(provider, json) == message));
    }
}
