/*
 * Predicate interface: matches reports whether a given object satisfies it.
 */
package unnamed;

public interface ObjectMatcher {
    boolean matches(Object something);
}
