package unnamed;

/**
 * Implemented by the application and by the injecting activity, fragment and service bases: gives the component
 * that their injector interfaces are cast from.
 */
public interface AppComponentProvider {
    Object generatedComponent();

    default Object getComponent() {
        return generatedComponent();
    }

    default Object getActivityComponent() {
        return generatedComponent();
    }
}
