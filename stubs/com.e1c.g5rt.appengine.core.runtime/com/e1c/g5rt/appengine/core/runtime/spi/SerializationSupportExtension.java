// Stands in for the runtime's extension point: the runtime calls each extension with the builder
// of its serializer.
package com.e1c.g5rt.appengine.core.runtime.spi;

import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;

public interface SerializationSupportExtension {

    void registerSerializationSupport(G5TypesSerializationSupportProvider.Builder builder);
}
