/*
 * Factory for Product values; the class body declares no members of its own.
 */
package unnamed;

public final class ProductFactory implements Factory<Product> {}
