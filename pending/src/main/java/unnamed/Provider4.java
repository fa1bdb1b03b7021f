package unnamed;

/** Supplies a value of type {@code T}. */
public interface Provider4<T> {
  /**
   * Nothing here says whether repeated calls return the same instance.
   */
  T get();
}
