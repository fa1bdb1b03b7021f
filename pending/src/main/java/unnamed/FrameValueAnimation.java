/*
 * Animation value source with an empty keyframe list: every value comes from the value provider,
 * which is given the current progress.
 */
package unnamed;

import java.util.Collections;

public class FrameValueAnimation<K,A> extends AnimationValueSource<K, A> {

  private final FrameInfoHolder<A> frameInfo = new FrameInfoHolder<>();

  public FrameValueAnimation(ValueProvider<A> frameInfo) {
    super(Collections.<KeyframeData<K>>emptyList());

    setValueProvider(frameInfo);
  }

  @Override public A getValue() {
    //noinspection ConstantConditions
    return valueProvider.computeValue(0, 0, null, null,
        getProgress(), getProgress(), getProgress());
  }

  /**
   * Without a value provider, change notifications are not passed on to the base class.
   */
  @Override public void onValueChanged() {
    if (valueProvider != null) {
      super.onValueChanged();
    }
  }

  @Override public float getEndProgress() {
    return 1f;
  }

  @Override public A getValueAt(KeyframeData<K> keyframe, float keyframeProgress) {
    return getValue();
  }
}
