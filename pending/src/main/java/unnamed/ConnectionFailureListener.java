/*
 * Callback that receives the ResolveResult when a connection attempt fails.
 */
package unnamed;

public interface ConnectionFailureListener {
    void onConnectionFailed(ResolveResult resolveResult);
}
