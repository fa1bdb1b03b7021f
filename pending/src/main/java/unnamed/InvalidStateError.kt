/*
 * Declares an Error subclass that carries only a message.
 */
package unnamed

public class InvalidStateError(message: String) : Error(message)
