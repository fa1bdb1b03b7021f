package unnamed;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * One component per service, child of AppComponent2: the service's injector interfaces are cast from it.
 * A service's injector interface goes in the extends list.
 */
@Subcomponent
public interface AppServiceComponent extends DataSyncService_GeneratedInjector, FcmListenerRegistry,
        LocationServiceConsumer {

    @Subcomponent.Factory
    interface Factory {
        AppServiceComponent create(@BindsInstance Service service);
    }
}
