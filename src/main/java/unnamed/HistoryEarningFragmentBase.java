package unnamed;

/**
 * Injecting base of {@link HistoryEarningFragment}: injects it through {@link EarningFragmentsInjector} on its first attach.
 */
public abstract class HistoryEarningFragmentBase extends InjectingFragment {

    @Override
    protected void injectFrom(Object component) {
        ((EarningFragmentsInjector) component).injectHistoryEarningFragment((HistoryEarningFragment) this);
    }
}
