package unnamed;

/**
 * Only the access constructor is public; the no-argument one stays private.
 */
public final class ServiceFactory implements ServiceFactoryType {
    private ServiceFactory() {}

    // The parameter only marks this as the access constructor.
    public ServiceFactory(ServiceFactoryAccess dependency) {}
}
