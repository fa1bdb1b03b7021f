/*
 * Holds one constant layout id, and the private constructor prevents instances.
 */
package unnamed;

public final class LayoutIdHolder {

  public static final int layoutId = 2131165288;

  private LayoutIdHolder() {}
}
