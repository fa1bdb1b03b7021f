package unnamed;

/**
 * Injects DateTimePopup; implemented by the fragment component.
 */
public interface ActivityInjectorEntryPoint {
    void inject(DateTimePopup fragment);
}
