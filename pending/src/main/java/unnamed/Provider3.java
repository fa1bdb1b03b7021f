package unnamed;

/**
 * Source of ProvidedInstance objects, obtained on demand through get.
 */
public interface Provider3 {

  /** Returns an instance of the requested object. */
  public ProvidedInstance get();
}
