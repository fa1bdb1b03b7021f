/*
 * Abstract base type that adds no members to BinaryPayload.
 */
package unnamed;

public abstract class BaseHandler extends BinaryPayload {
}
