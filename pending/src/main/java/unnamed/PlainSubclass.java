/*
 * A final subclass of PlainBase that declares no members of its own.
 */
package unnamed;

public final class PlainSubclass extends PlainBase {
}
