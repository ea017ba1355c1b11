/*
 * Adds the IntegrationBus serialization registrar to the runtime's set of serialization
 * extensions. The single bind method puts the registrar into that multibound set under the runtime
 * scope, where it sits alongside the other extensions.
 */
package com.e1c.g5rt.appengine.ui.esb.component;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.spi.SerializationSupportExtension;
import com.e1c.g5rt.appengine.ui.esb.internal.SerializationSupportRegistrar;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/**
 * Расширение поддержки сериализации типов IntegrationBus.
 */
@Module
public interface SerializationSupportModule {

    @Binds
    @RuntimeScope
    @IntoSet
    SerializationSupportExtension bindSupport(SerializationSupportRegistrar registrar);
}
