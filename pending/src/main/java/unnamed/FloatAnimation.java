/*
 * Float keyframe value whose no-argument form starts at 0.0f. createInterpolator wraps the current
 * keyframes in a new FloatAnimationValue on every call.
 */
package unnamed;

import java.util.List;

public class FloatAnimation extends KeyframeValueBase<Float, Float> {
    public FloatAnimation() {
        super(0.0f);
    }

    public FloatAnimation(List<KeyframeData<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimationValueSource<Float, Float> createInterpolator() {
        return new FloatAnimationValue(keyframes);
    }
}
