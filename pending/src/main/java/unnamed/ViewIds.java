/*
 * Holds one constant view id, and the private constructor prevents instances.
 */
package unnamed;

public final class ViewIds {

  public static final int viewId = 2131363059;

  private ViewIds() {}
}
