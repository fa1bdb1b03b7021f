package unnamed;

/**
 * Fills the injectable fields of a FromDateFragment.
 */
public interface FromDateFragmentInjector {
    void inject(FromDateFragment fragment);
}
