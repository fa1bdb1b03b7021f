package unnamed;

/**
 * The delivery life cycle screen as its step fragments see it.
 */
public interface LifeCycleListener {
}
