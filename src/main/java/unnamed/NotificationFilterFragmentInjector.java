package unnamed;

/**
 * Fills the injectable fields of a NotificationFilterFragment (its labels repository and analytics).
 */
public interface NotificationFilterFragmentInjector {
    void inject(NotificationFilterFragment fragment);
}
