package unnamed;

/** Holds a resource id used elsewhere in the app. */
public final class ResourceIds3 {
  /**
   * Resource ids change between builds; this constant must match the current one.
   */
  public static final int LAYOUT_ID = 2131558739;

  private ResourceIds3() {}
}
