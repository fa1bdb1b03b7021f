/*
 * ServiceAdapter in which every method throws a NullPointerException when called.
 */
package unnamed;

public final class StubAdapter implements ServiceAdapter {
    @Override
    public boolean isEnabled() {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public MessageLite2 getType() {
        throw null;
    }
}
