/*
 * Abstract subclass of BaseRecord with two type parameters and no members.
 */
package unnamed;

public abstract class GenericBaseRecord<T, S> extends BaseRecord {
}
