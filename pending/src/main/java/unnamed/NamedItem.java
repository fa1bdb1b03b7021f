/*
 * Contract for an object that exposes its name as an ItemName.
 */
package unnamed;

public interface NamedItem {
   ItemName getName();
}
