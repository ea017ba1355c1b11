// Stands in for the serializer's reading side: the services that a support calls.
package com.e1c.g5rt.serialization;

import com.e1c.g5rt.types.G5Type;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public interface IDeserializer {

    interface DeserializationServices {
        <T> T deserializeUntypedG5Value(G5Type<T> type, JsonParser parser) throws IOException;

        Object deserializeTypedG5Value(JsonParser parser) throws IOException;

        void assertCurrentTokenIs(JsonToken token);
    }
}
