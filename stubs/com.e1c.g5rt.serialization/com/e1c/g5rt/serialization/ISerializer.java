// Stands in for the serializer's writing side: the services that a support calls.
package com.e1c.g5rt.serialization;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public interface ISerializer {

    interface SerializationServices {
        void serializeUntypedG5Value(Object value, JsonGenerator generator) throws IOException;

        void serializeTypedG5Value(Object value, JsonGenerator generator) throws IOException;
    }
}
