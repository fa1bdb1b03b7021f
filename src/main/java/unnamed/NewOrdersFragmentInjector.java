package unnamed;

/**
 * Injects the new-orders tab; NewOrdersFragmentBase casts its generated component to this.
 */
public interface NewOrdersFragmentInjector {
    void injectNewOrdersFragment(NewOrdersFragment newOrdersFragment);
}
