/*
 * Lazily builds and caches a fragment's Dagger component. On the first request it reads the host
 * activity's component, which must come from an AppComponentProvider and be an
 * AppActivityComponent, and asks that component's fragment factory for a component bound to this
 * fragment. The static helpers either wrap a context in a plain ContextWrapper, ignoring the
 * fragment argument, or walk through wrappers back to the Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Creates a fragment's component from its activity's component the first time it is asked for, and wraps the
 * fragment's context and inflater context.
 */
public class ComponentManager {
    private final Fragment fragment;
    /**
     * Declared volatile so that the unsynchronized null check sees a component that another thread
     * has fully built.
     */
    private volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the component exists, and
        // the inner check stops two racing threads from each creating one.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    // Needs an attached fragment, because without an activity the call on the null
                    // result throws.
                    Object activityComponent = ((AppComponentProvider) fragment.getActivity()).generatedComponent();
                    component = ((AppActivityComponent) activityComponent).fragmentComponentFactory().create(fragment);
                }
            }
        }
        return component;
    }

    public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
        return new ContextWrapper(base);
    }

    public static ContextWrapper createContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater.getContext(), fragment);
    }

    public static ContextWrapper wrapContext(Context base, Fragment fragment) {
        return createContextWrapper(base, fragment);
    }

    public static Context createInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return new ContextWrapper(inflater.getContext());
    }

    public static Context wrapInflaterContext(LayoutInflater inflater, Fragment fragment) {
        return createInflaterContext(inflater, fragment);
    }

    public static Context createInflaterContextWrapper(LayoutInflater inflater, Fragment fragment) {
        return createInflaterContext(inflater, fragment);
    }

    /** The activity under any context wrappers. */
    public static Context findActivity(Context context) {
        // Stops at the first Activity or at a context that is not a wrapper; if no Activity is
        // found, the innermost base context is returned rather than null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static Context unwrap(Context context) {
        return findActivity(context);
    }

    public static Context getActivity(Context context) {
        return findActivity(context);
    }

    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }
}
