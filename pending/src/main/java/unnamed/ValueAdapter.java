package unnamed;

/** Understands how to create instances of a specific type. */
public interface ValueAdapter<T> {

  /**
   * Returns a new T that has no contents, as opposed to one built from a source.
   */
  T createEmpty();

  T copy(T value);

  T fromSource(ProtoSource source);

  T fromName(String typeName);

  String format(T value);

  T parse(String value);
}
