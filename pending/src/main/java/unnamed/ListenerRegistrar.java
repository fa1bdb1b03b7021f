package unnamed;

/**
 * A listener can be registered or un-registered through this interface.
 */
public interface ListenerRegistrar {


    /**
     * Use this method to register the listener
     *
     * @param aListener the listener to register
     */
    void register(Listener aListener);

    /**
     * Use this method to unregister the listener
     *
     * @param aListener the listener to un-register
     */
    void unregister(Listener aListener);
}
