package unnamed;

/**
 * The delivery life cycle screen as its presenter holds it.
 */
public interface MvpView {
}
