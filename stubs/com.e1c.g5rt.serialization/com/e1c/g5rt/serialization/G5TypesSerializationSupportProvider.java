// Stands in for the runtime's serializer: holds the registered supports, finds them by G5 type and
// by Java class, and writes and reads G5 values untyped (as text) and typed (with their type's spec
// name).
package com.e1c.g5rt.serialization;

import com.e1c.g5rt.types.G5Type;
import com.e1c.g5rt.types.TypeSpec;
import com.e1c.g5rt.types.collections.impl.G5ReadableMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public final class G5TypesSerializationSupportProvider implements ISerializer.SerializationServices {

    private static final String TYPE = "type";
    private static final String VALUE = "value";

    /**
     * The spec is null for a support registered by predicate.
     */
    private record Registration(TypeSpec spec, Predicate<G5Type<?>> typePredicate, Predicate<Type> classPredicate,
            ISerializationSupport<Object> support) {
    }

    private final List<Registration> registrations;

    private G5TypesSerializationSupportProvider(List<Registration> registrations) {
        this.registrations = registrations;
    }

    public static final class Builder {

        private final List<Registration> registrations = new ArrayList<>();

        public <T> void registerSupportForType(TypeSpec spec, Class<T> javaClass, ISerializationSupport<T> support) {
            add(spec, type -> spec.equals(type.spec()), javaClass::equals, support);
        }

        public void registerSupportForTypesByPredicate(Predicate<G5Type<?>> typePredicate,
                Predicate<Type> classPredicate, ISerializationSupport<?> support) {
            add(null, typePredicate, classPredicate, support);
        }

        @SuppressWarnings("unchecked")
        private void add(TypeSpec spec, Predicate<G5Type<?>> typePredicate, Predicate<Type> classPredicate,
                ISerializationSupport<?> support) {
            registrations.add(new Registration(spec, typePredicate, classPredicate,
                    (ISerializationSupport<Object>) support));
        }

        public G5TypesSerializationSupportProvider build() {
            return new G5TypesSerializationSupportProvider(List.copyOf(registrations));
        }
    }

    public <T> ISerializationSupport<T> findSupport(G5Type<T> type) {
        return support(find(registration -> registration.typePredicate().test(type)));
    }

    public <T> ISerializationSupport<T> findSupport(Class<T> javaClass) {
        return support(find(registration -> registration.classPredicate().test(javaClass)));
    }

    @SuppressWarnings("unchecked")
    private static <T> ISerializationSupport<T> support(Optional<Registration> registration) {
        return (ISerializationSupport<T>) registration.map(Registration::support).orElse(null);
    }

    private Optional<Registration> find(Predicate<Registration> predicate) {
        return registrations.stream().filter(predicate).findFirst();
    }

    @Override
    public void serializeUntypedG5Value(Object value, JsonGenerator generator) throws IOException {
        generator.writeString(value.toString());
    }

    @Override
    public void serializeTypedG5Value(Object value, JsonGenerator generator) throws IOException {
        if (value == null) {
            generator.writeNull();
        } else if (value instanceof String text) {
            generator.writeString(text);
        } else if (value instanceof Boolean flag) {
            generator.writeBoolean(flag);
        } else if (value instanceof Number) {
            generator.writeNumber(value.toString());
        } else if (value instanceof List<?> list) {
            generator.writeStartArray();
            for (Object item : list) {
                serializeTypedG5Value(item, generator);
            }
            generator.writeEndArray();
        } else if (value instanceof G5ReadableMap<?, ?> map) {
            generator.writeStartObject();
            generator.writeStringField(TYPE, map.type().spec().name());
            generator.writeObjectFieldStart(VALUE);
            for (Map.Entry<?, ?> entry : map.map().entrySet()) {
                generator.writeFieldName(entry.getKey().toString());
                serializeTypedG5Value(entry.getValue(), generator);
            }
            generator.writeEndObject();
            generator.writeEndObject();
        } else {
            Registration registration = find(r -> r.spec() != null && r.classPredicate().test(value.getClass()))
                    .orElseThrow();
            generator.writeStartObject();
            generator.writeStringField(TYPE, registration.spec().name());
            generator.writeFieldName(VALUE);
            registration.support().serialize(value, generator, this);
            generator.writeEndObject();
        }
    }

    /**
     * Services whose token assertion checks the given parser.
     */
    public IDeserializer.DeserializationServices deserializationServices(JsonParser boundParser) {
        return new IDeserializer.DeserializationServices() {
            @Override
            public <T> T deserializeUntypedG5Value(G5Type<T> type, JsonParser parser) throws IOException {
                return type.reader().apply(parser.getText());
            }

            @Override
            public Object deserializeTypedG5Value(JsonParser parser) throws IOException {
                return switch (parser.currentToken()) {
                    case VALUE_NULL -> null;
                    case VALUE_STRING -> parser.getText();
                    case VALUE_TRUE, VALUE_FALSE -> parser.getBooleanValue();
                    case VALUE_NUMBER_INT, VALUE_NUMBER_FLOAT -> parser.getDecimalValue();
                    case START_ARRAY -> {
                        List<Object> list = new ArrayList<>();
                        while (parser.nextToken() != JsonToken.END_ARRAY) {
                            list.add(deserializeTypedG5Value(parser));
                        }
                        yield list;
                    }
                    default -> deserializeTypedObject(parser, this);
                };
            }

            @Override
            public void assertCurrentTokenIs(JsonToken token) {
                if (boundParser.currentToken() != token) {
                    throw new IllegalStateException("Expected " + token + " but was " + boundParser.currentToken());
                }
            }
        };
    }

    /**
     * Reads {"type": spec name, "value": ...} from its START_OBJECT to its END_OBJECT.
     */
    private Object deserializeTypedObject(JsonParser parser, IDeserializer.DeserializationServices services)
            throws IOException {
        parser.nextToken();
        String specName = parser.nextTextValue();
        parser.nextToken();
        parser.nextToken();
        Optional<Registration> registration = find(r -> r.spec() != null && r.spec().name().equals(specName));
        Object value;
        if (registration.isPresent()) {
            value = registration.get().support().deserialize(parser, services);
        } else {
            Map<String, Object> map = new LinkedHashMap<>();
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                String key = parser.currentName();
                parser.nextToken();
                map.put(key, services.deserializeTypedG5Value(parser));
            }
            value = G5ReadableMap.wrap(new G5Type<>(new TypeSpec(specName), null, null), map);
        }
        parser.nextToken();
        return value;
    }
}
