/*
 * Declares a factory building a Chainable subtype from a SourceReader.
 */
package unnamed;

public interface Creator<T extends Chainable> {
    T create(SourceReader reader);
}
