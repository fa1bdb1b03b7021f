/*
 * Weak reference to a ViewDataBinding that holds an observable and a target; the constructor
 * passes null, so get() returns null.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

public class ObservableBindingRef<T> extends WeakReference<ViewDataBinding> {

    private xr3<T> mObservable;

    private T mTarget;


    protected ObservableBindingRef() {
        super(null);
    }
}
