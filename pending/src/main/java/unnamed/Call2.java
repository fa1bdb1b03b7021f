/*
 * Contract for a cloneable call that is queued with a callback, can be cancelled, and reports
 * whether it has run.
 */
package unnamed;

public interface Call2<T> extends Cloneable {
    void enqueue(Callback2<T> callback2);

    Request2 getRequest();

    void cancel();

    Call2<T> clone();

    boolean isExecuted();
}
