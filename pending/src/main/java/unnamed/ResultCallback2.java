/*
 * Five callbacks: onRequest takes a tt0, and the other four take a gt0, three of them with a
 * message.
 */
package unnamed;

public interface ResultCallback2 {
    void onRequest(tt0 databaseError);

    void onResponse(gt0 dataSnapshot);

    void onError(gt0 dataSnapshot, String message);

    void onWarning(gt0 dataSnapshot, String message);

    void onCancel(gt0 dataSnapshot, String message);
}
