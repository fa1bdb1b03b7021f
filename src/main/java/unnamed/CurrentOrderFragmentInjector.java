package unnamed;

/**
 * Fragment injector that CurrentOrderFragment casts its generated component to.
 */
public interface CurrentOrderFragmentInjector {
    void inject(CurrentOrderFragment currentOrderFragment);
}
