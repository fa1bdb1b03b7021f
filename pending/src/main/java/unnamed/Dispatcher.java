/*
 * Contract exposing a dispatcher's pending queue, main queue, state, count, and listener setter.
 */
package unnamed;

public interface Dispatcher extends ProtoContract {
    DispatchQueue getPending();
    DispatchQueue getQueue();
    DispatchState getState();
    int getCount();
    void setListener(DispatchListener listener);
}
