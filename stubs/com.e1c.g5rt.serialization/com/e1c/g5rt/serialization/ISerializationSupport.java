// Stands in for the serializer's support of one kind of value: writes it and reads it back.
package com.e1c.g5rt.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public interface ISerializationSupport<T> {

    void serialize(T value, JsonGenerator generator, ISerializer.SerializationServices serializationServices)
            throws IOException;

    T deserialize(JsonParser parser, IDeserializer.DeserializationServices deserializationServices)
            throws IOException;
}
