/*
 * Runs runnables either at once or after the given delay.
 */
package unnamed;

public interface DelayedExecutor {
    void post(Runnable runnable);

    void postDelayed(long delay, Runnable runnable);
}
