/*
 * Subtype of BaseSource that declares no methods of its own.
 */
package unnamed;

public interface ReadableSource extends BaseSource {
}
