/*
 * Contract for a source of an integer code, a ClearcutEvent payload and an active flag.
 */
package unnamed;

public interface StatusSource {
    int getCode();

    ClearcutEvent getPayload();

    boolean isActive();
}
