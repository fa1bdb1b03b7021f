/*
 * Declares one callback per lifecycle stage of an owner, from creation through destruction, and
 * extends Disposable.
 */
package unnamed;

public interface DefaultLifecycleObserver extends Disposable {

    void onCreate(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);
}
