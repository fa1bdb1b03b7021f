package unnamed;

public interface RequestProcessor {

  /**
   * Applies this processor to the given options.
   *
   * @param optionsBuilder the options to process.
   * @return the resulting options.
   */
  BaseOptions process(BaseOptions optionsBuilder);

  /**
   * @return true if enabled, false otherwise.
   */
  boolean isEnabled();
}
