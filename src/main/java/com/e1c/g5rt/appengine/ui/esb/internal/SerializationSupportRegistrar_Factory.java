/*
 * Builds the registrar for dependency injection. It pulls the processes manager from a provider
 * each time get is called and passes it to the package-private constructor. It does no caching of
 * its own. The static create and newInstance methods let the component wire the factory or build
 * an instance directly.
 */
package com.e1c.g5rt.appengine.ui.esb.internal;

import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SerializationSupportRegistrar_Factory implements Factory<SerializationSupportRegistrar> {
  private final Provider<ProcessesManager> processesManagerProvider;

  public SerializationSupportRegistrar_Factory(Provider<ProcessesManager> processesManagerProvider) {
    this.processesManagerProvider = processesManagerProvider;
  }

  @Override
  public SerializationSupportRegistrar get() {
    // Each call builds a new registrar with whatever manager the provider returns at that moment.
    return newInstance(processesManagerProvider.get());
  }

  public static SerializationSupportRegistrar_Factory create(
      Provider<ProcessesManager> processesManagerProvider) {
    return new SerializationSupportRegistrar_Factory(processesManagerProvider);
  }

  public static SerializationSupportRegistrar newInstance(ProcessesManager processesManager) {
    return new SerializationSupportRegistrar(processesManager);
  }
}
