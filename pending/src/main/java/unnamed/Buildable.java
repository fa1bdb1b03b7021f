/*
 * Single-method contract for objects that hand out a Builder.
 */
package unnamed;

public interface Buildable {
   Builder build();
}
