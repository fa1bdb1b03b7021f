/*
 * Keyed type that exposes its key as a String.
 */
package unnamed;

public interface Identifiable extends Keyed {

    String getKey();
}
