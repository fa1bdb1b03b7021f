/*
 * A final ResultBase fixed to Object that adds no members.
 */
package unnamed;

public final class DefaultObjectHolder extends ResultBase<Object> {

}
