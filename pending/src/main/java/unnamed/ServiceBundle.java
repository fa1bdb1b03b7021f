/*
 * Captures six services from a ServiceProvider2 once, at construction, through its static getters.
 * It hands them out through final getters. The bundle keeps the references it received then and
 * never asks the provider again.
 */
package unnamed;

/**
 * Holds the services taken from a {@link ServiceProvider2} at construction.
 */
public final class ServiceBundle {

    private final SessionConfig sessionConfig;

    private final ConnectionState connectionState;

    private final ErrorReporter errorReporter;

    private final TimeSource timeSource;

    private final Clock clock;

    private final ServiceStatus serviceStatus;

    /**
     * All six lookups run in the constructor, so the provider must be able to supply every service
     * when the bundle is built.
     */
    public ServiceBundle(ServiceProvider2 serviceProvider, ServiceOptions serviceOptions) {
        sessionConfig = ServiceProvider2.getSessionConfig(serviceProvider);
        connectionState = ServiceProvider2.getConnectionState(serviceProvider);
        errorReporter = ServiceProvider2.getErrorReporter(serviceProvider);
        timeSource = ServiceProvider2.getTimeSource(serviceProvider);
        clock = ServiceProvider2.getClock(serviceProvider);
        serviceStatus = ServiceProvider2.getServiceStatus(serviceProvider);
    }

    /**
     * Each getter returns the stored field directly, so repeated calls give the same reference.
     */
    @FieldId(id = 33)
    public final ServiceStatus getServiceStatus() { return serviceStatus; }

    @FieldId(id = 61)
    public final ErrorReporter getErrorReporter() { return errorReporter; }

    @FieldId(id = 2)
    public final ConnectionState getConnectionState() { return connectionState; }

    @FieldId(id = 7)
    public final TimeSource getTimeSource() { return timeSource; }

    @FieldId(id = 58)
    public final Clock getClock() { return clock; }

    @FieldId(id = 1)
    public final SessionConfig getSessionConfig() { return sessionConfig; }
}
