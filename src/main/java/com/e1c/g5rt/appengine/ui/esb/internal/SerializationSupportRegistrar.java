/*
 * Registers the IntegrationBus serializers with the runtime's serialization builder. Process types
 * are matched by a predicate, so every type derived from the base process spec shares one process
 * serializer. Nodes and undelivered messages are bound to their exact type specs. The injected
 * processes manager goes to the two serializers that resolve live objects on read.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.spi.SerializationSupportExtension;
import com.e1c.g5rt.appengine.esb.common.types.NodeTypeSpecs;
import com.e1c.g5rt.appengine.esb.common.types.ProcessTypeSpecs;
import com.e1c.g5rt.appengine.esb.common.types.UndeliveredMessageTypeSpecs;
import com.e1c.g5rt.appengine.esb.runtime.IntegrationProcess;
import com.e1c.g5rt.appengine.esb.runtime.NodeRecord;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.appengine.esb.runtime.UndeliveredMessage;
import com.e1c.g5rt.serialization.G5TypesSerializationSupportProvider;

import javax.inject.Inject;

/**
 * Расширение поддержки сериализации типов IntegrationBus.
 */
@RuntimeScope
public final class SerializationSupportRegistrar implements SerializationSupportExtension {

    private final ProcessesManager processesManager;

    @Inject
    SerializationSupportRegistrar(ProcessesManager processesManager) {
        this.processesManager = processesManager;
    }

    @Override
    public void registerSerializationSupport(G5TypesSerializationSupportProvider.Builder builder) {
        // The first predicate accepts any G5 type that has the base-process spec among its bases.
        // The second accepts any Java class assignable to IntegrationProcess. One serializer
        // instance serves all matching types.
        builder.registerSupportForTypesByPredicate(t -> t.hasBaseWithSpec(ProcessTypeSpecs.BASE_PROCESS),
                t -> IntegrationProcess.class.isAssignableFrom((Class<?>) t),
                new ProcessSerializationSupport(processesManager));
        // The node serializer holds no state, so its singleton is reused rather than creating a
        // new instance.
        builder.registerSupportForType(NodeTypeSpecs.NODE, NodeRecord.class, NodeSerializationSupport.INSTANCE);
        builder.registerSupportForType(UndeliveredMessageTypeSpecs.UNDELIVERED_MESSAGE, UndeliveredMessage.class,
                new UndeliveredMessageSerializationSupport(processesManager));
    }
}
