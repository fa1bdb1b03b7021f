package unnamed;

/**
 * The help screen's presenter type, as HelpModule binds it (HelpContentPresenter).
 */
public interface HelpPresenter {
}
