package unnamed;

/** The delivery associate's profile screen, as DMProfilePresenter holds it. */
public interface DMProfileView {
}
