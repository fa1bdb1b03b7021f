package unnamed;

/**
 * A config builder.
 */
public interface ConfigBuilder2 extends BaseBuilder {

  /**
   * Returns a ConfigBuilder2, so it can be chained with withOptions.
   */
  ConfigBuilder2 withDefaults();

  /**
   * Sets config options.
   *
   * @return The builder
   */
  ConfigBuilder2 withOptions(ConfigOptions options);
}
