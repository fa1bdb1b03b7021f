/*
 * Reports a size and accepts FragmentLifecycleCallbacks registrations.
 */
package unnamed;

public interface CallbackSource {
    int size();

    void register(FragmentLifecycleCallbacks callbacks);
}
