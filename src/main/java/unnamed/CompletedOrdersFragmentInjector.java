package unnamed;

/**
 * Injects the completed-orders tab; InjectableCompletedOrdersFragment casts its generated component to this.
 */
public interface CompletedOrdersFragmentInjector {
    void injectCompletedOrdersFragment(CompletedOrdersFragment completedOrdersFragment);
}
