/*
 * Self-typed builder base that holds a transition ResultFactory, starting from
 * DefaultTransitions.getFactory(); the CHILD parameter lets transition and clone return the
 * concrete subclass so calls can be chained.
 */
package unnamed;

public abstract class TransitionRequestBuilder<CHILD extends TransitionRequestBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    private ResultFactory<? super TranscodeType> transitionFactory = DefaultTransitions.getFactory();

    @Override
    public final CHILD clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the same factory reference;
            // the catch is unreachable while the class stays Cloneable.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final CHILD self() {
        return (CHILD) this;
    }

    public final CHILD transition(ResultFactory<? super TranscodeType> transitionFactory) {
        this.transitionFactory = Preconditions2.checkNotNull(transitionFactory);
        return self();
    }

    public final ResultFactory<? super TranscodeType> getTransitionFactory() {
        return this.transitionFactory;
    }
}
