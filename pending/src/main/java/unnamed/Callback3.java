/*
 * Callback that receives a Tracker together with an Event to handle.
 */
package unnamed;

public interface Callback3 {
    void handle(Tracker tracker, Event event);
}
