package unnamed;

/** Provides access to the current {@link State}. */
public interface StateProvider {

  /** Returns a task yielding the state. */
  ReviewTask<State> getStateStream();

  /** Returns the current state. */
  State getState();
}
