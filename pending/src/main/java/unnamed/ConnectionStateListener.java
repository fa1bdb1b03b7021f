/*
 * Pair of callbacks, called when a connection is made and when it is lost.
 */
package unnamed;

public interface ConnectionStateListener {
    void onConnected();

    void onDisconnected();
}
