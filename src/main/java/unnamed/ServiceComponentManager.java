package unnamed;

import android.app.Service;

/**
 * Creates the service's component from the application's component the first time it is asked for.
 */
public class ServiceComponentManager {
    private final Service service;
    private Object component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    public Object generatedComponent() {
        if (component == null) {
            Object appComponent = ((AppComponentProvider) service.getApplication()).generatedComponent();
            component = ((ServiceComponentHolder.EntryPoint) appComponent).serviceComponentFactory().create(service);
        }
        return component;
    }
}
