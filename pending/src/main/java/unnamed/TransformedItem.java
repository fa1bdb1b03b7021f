package unnamed;

import android.graphics.Matrix;

/** Transformation information for an item. */
public abstract class TransformedItem implements ItemInfo {

  /** Returns the {@link ItemSource} that the item came from. */
  @Override
  public abstract ItemSource getSource();

  /** Returns the timestamp of the item. */
  @Override
  public abstract long getTimestamp();

  /** Returns the index of the item. */
  @Override
  public abstract int getIndex();

  /** Returns the transformation matrix that was used on the item. */
  @Override
  public abstract Matrix getMatrix();

  /**
   * Creates a {@link TransformedItem}.
   *
   * @param source The source {@link ItemSource} from which the item is produced.
   * @param timestamp The timestamp of the item.
   * @param index The index of the item.
   * @param matrix The transformation matrix used on the item.
   * @return A {@link TransformedItem} with the provided values.
   */
  public static ItemInfo create(
      ItemSource source, long timestamp, int index, Matrix matrix) {
    // Builds the TransformedItemValue implementation, although the declared return type is the
    // wider ItemInfo.
    return new TransformedItemValue(source, timestamp, index, matrix);
  }

  @Override
  public void writeTo(ItemMetadata.Builder builder) {
    builder.setIndex(getIndex());
  }
}
