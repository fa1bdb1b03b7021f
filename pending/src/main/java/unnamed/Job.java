/*
 * Contract for a task that can be started, cancelled, and given a delay.
 */
package unnamed;

public interface Job {
    void cancel();

    void setDelay(long delay);

    void start();
}
