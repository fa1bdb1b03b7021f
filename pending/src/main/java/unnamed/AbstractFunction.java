/*
 * Declares an abstract subtype of Base that adds no members of its own.
 */
package unnamed;

public abstract class AbstractFunction extends Base {
}
