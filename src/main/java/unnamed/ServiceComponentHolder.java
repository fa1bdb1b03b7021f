package unnamed;

public final class ServiceComponentHolder {
    private ServiceComponentHolder() {}

    /** ServiceComponentManager builds each service's component through this. */
    public interface EntryPoint {
        AppServiceComponent.Factory serviceComponentFactory();
    }
}
