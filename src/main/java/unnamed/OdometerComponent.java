package unnamed;

/**
 * Fills the injectable fields of the given OdometerFragment instance.
 */
public interface OdometerComponent {
    void inject(OdometerFragment instance);
}
