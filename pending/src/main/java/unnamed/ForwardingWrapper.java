/*
 * Wraps a y55 delegate through ForwardingSimpleType and always reports itself enabled. wrap passes
 * the new delegate to nm2.h before building a fresh ForwardingWrapper around it.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingSimpleType {
    public ForwardingWrapper(y55 delegate) {
        nm2.h(delegate, "delegate");
        super(delegate);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ForwardingWrapper wrap(y55 delegate) {
        nm2.h(delegate, "delegate");
        return new ForwardingWrapper(delegate);
    }
}
