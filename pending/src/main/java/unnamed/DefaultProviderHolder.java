/*
 * Holds a process-wide InstanceProvider that starts as a NullInstanceProvider.
 */
package unnamed;

public final class DefaultProviderHolder {
    private static final InstanceProvider DEFAULT_INSTANCE = new NullInstanceProvider(null);
    /**
     * volatile, so reads on any thread see the latest write.
     */
    private static volatile InstanceProvider instance = DEFAULT_INSTANCE;

    public static InstanceProvider getInstance() {
        return instance;
    }
}
