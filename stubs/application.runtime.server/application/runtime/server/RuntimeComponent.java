// The example host's runtime component: installs the plug-in's module, given the processes manager.
package application.runtime.server;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.spi.SerializationSupportExtension;
import com.e1c.g5rt.appengine.esb.runtime.ProcessesManager;
import com.e1c.g5rt.appengine.ui.esb.component.SerializationSupportModule;

import dagger.BindsInstance;
import dagger.Component;

import java.util.Set;

@RuntimeScope
@Component(modules = SerializationSupportModule.class)
public interface RuntimeComponent {

    Set<SerializationSupportExtension> serializationSupportExtensions();

    @Component.Factory
    interface Factory {
        RuntimeComponent create(@BindsInstance ProcessesManager processesManager);
    }
}
