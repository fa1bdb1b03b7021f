package unnamed;

/**
 * Injecting base of {@link CurrentEarningsFragment}: injects it through {@link EarningFragmentsInjector} on its first attach.
 */
public abstract class CurrentEarningsFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((EarningFragmentsInjector) component).injectCurrentEarningsFragment((CurrentEarningsFragment) this);
    }
}
