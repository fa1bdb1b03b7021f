/*
 * Holds a fixed-capacity float array together with x and y scale factors and sample and read
 * counters that the code using it updates. size reports the capacity, not the number of values
 * written.
 */
package unnamed;

public abstract class ScaledFloatBuffer<T>
{
  public final float[] values;
  public float scaleX = 1.0F;
  public float scaleY = 1.0F;
  public int sampleCount = 0;
  public int sampleIndex = 0;
  public int readIndex = 0;

  public ScaledFloatBuffer(int capacity)
  {
    this.values = new float[capacity];
  }

  public void setScale(float scaleX, float scaleY)
  {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public void reset()
  {
    // Rewinds only the read position; stored values, scales, sampleCount and sampleIndex are kept.
    this.readIndex = 0;
  }

  public int size()
  {
    return this.values.length;
  }
}
