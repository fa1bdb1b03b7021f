/*
 * Schema lookup that supports no class: isSupported always returns false and schemaInfoFor always
 * throws IllegalStateException, so callers must check first.
 */
package unnamed;

public final class EmptyLookup implements SchemaInfoFactory {
  @Override
  public final SchemaInfo schemaInfoFor(Class<?> cls) {
    throw new IllegalStateException("This should never be called.");
  }

  @Override
  public final boolean isSupported(Class<?> cls) {
    return false;
  }
}
