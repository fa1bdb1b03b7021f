package unnamed;

/**
 * Injects the completed-orders tab; BaseFragment5 casts its generated component to this.
 */
public interface CompletedOrdersFragmentInjector {
    void injectCompletedOrdersFragment(CompletedOrdersFragment completedOrdersFragment);
}
