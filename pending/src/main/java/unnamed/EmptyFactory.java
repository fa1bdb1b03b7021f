/*
 * Shared singleton factory whose transform ignores its context and returns the Clock instance.
 */
package unnamed;

public final class EmptyFactory implements ResultFactory2 {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    private EmptyFactory() {
    }

    @Override
    public final Object transform(Context2 context) {
        return Clock.getInstance();
    }
}
