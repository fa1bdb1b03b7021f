/*
 * Abstract subtype of AuthCredential that declares no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends AuthCredential {
}
