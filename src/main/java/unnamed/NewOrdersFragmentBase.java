package unnamed;

/**
 * Injecting base of {@link NewOrdersFragment}: injects it through {@link NewOrdersFragmentInjector}.
 */
public abstract class NewOrdersFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((NewOrdersFragmentInjector) component).injectNewOrdersFragment((NewOrdersFragment) this);
    }
}
