/*
 * Declares an interface that extends KStoredInFunctionBase and adds no members.
 */
package unnamed

public interface ReflectFunction : KStoredInFunctionBase
