/*
 * Transformer over Value that declares no members of its own.
 */
package unnamed;

public final class NullTransformer implements Transformer<Value> {
}
