package unnamed;

/**
 * Fills the injectable fields of a DateTimeDialogFragment.
 */
public interface DateTimeDialogFragmentInjector {
    void inject(DateTimeDialogFragment fragment);
}
