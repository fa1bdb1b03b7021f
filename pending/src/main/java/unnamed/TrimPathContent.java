/*
 * Holds three animated float values (start, end and offset) created from a TrimPathData, registers
 * them with the host so they advance, and listens to all three. Any update to one of them is
 * passed on to this object's own listeners, and other code reads the three animations and the type
 * through the getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements NamedNode2, AnimationValueSource.Listener {
    private final AnimationValueSource<?, Float> endAnimation;
    private final AnimationValueSource<?, Float> offsetAnimation;
    private final AnimationValueSource<?, Float> startAnimation;
    private final List<AnimationValueSource.Listener> listeners;
    private final String name;
    private final TrimPathData.Type type;

    public TrimPathContent(AnimationHost animationHost, TrimPathData data) {
        // The list is created before subscribing, so an update arriving later always finds it.
        listeners = new ArrayList<AnimationValueSource.Listener>();
        name = data.getName();
        type = data.getType();
        startAnimation = data.getStart().createAnimation();
        endAnimation = data.getEnd().createAnimation();
        offsetAnimation = data.getOffset().createAnimation();
        // The host must hold each animation for it to advance; the listener subscriptions follow.
        animationHost.addAnimation(startAnimation);
        animationHost.addAnimation(endAnimation);
        animationHost.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate() {
        // The index loop re-reads size each pass, so a listener added during dispatch is also
        // notified in that pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onAnimationUpdate();
        }
    }

    @Override
    public void collect(List<NamedNode2> content, List<NamedNode2> remainder) {

    }

    /**
     * Duplicates are not checked; a listener added twice is notified twice per update.
     */
    public void addListener(AnimationValueSource.Listener listener) {
        listeners.add(listener);
    }

    public AnimationValueSource<?, Float> getEndAnimation() {
        return endAnimation;
    }

    public AnimationValueSource<?, Float> getOffsetAnimation() {
        return offsetAnimation;
    }

    public AnimationValueSource<?, Float> getStartAnimation() {
        return startAnimation;
    }

    public TrimPathData.Type getType() {
        return type;
    }
}
