/*
 * Builder for cm6 that wraps the ld8 module in a zy9; build throws IllegalStateException naming
 * ld8 when no module was set or it was set to null.
 */
package unnamed;

public final class ComponentBuilder2 {

  private ld8 module;

  private ComponentBuilder2() {
  }

  public ComponentBuilder2(final an6 constructor) {
  }

  public final ComponentBuilder2 setModule(final ld8 module) {
    this.module = module;
    return this;
  }

  public final cm6 build() {
    if (module == null) {
      throw new IllegalStateException(ld8.class.getCanonicalName() + " must be set");
    }
    return new zy9(module, null);
  }
}
