package unnamed;

import androidx.databinding.ViewDataBinding;

/**
 * Hooks around binding a {@link ViewDataBinding}.
 */
public abstract class BindingCallback<T extends ViewDataBinding> {

    /**
     * Called before binding.
     */
    public void beforeBind(final T binding) {
    }

    /**
     * Called after binding.
     */
    public void afterBind(final T binding) {

    }


    /**
     * Decides whether the binding is performed; returns true by default.
     */
    public boolean shouldBind(final T binding) {
        // The base class never vetoes binding; only an override that returns false can.
        return true;
    }
}
