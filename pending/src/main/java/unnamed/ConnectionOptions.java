/*
 * Immutable parcelable holding a version code, two flags and two counts. writeToParcel opens a
 * SafeParcel object header, writes each value under its own field id from 1 to 5, then closes the
 * header; CREATOR is what Android uses to rebuild instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionOptions extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ConnectionOptions> CREATOR = new TripOptionsCreator();

  private final int versionCode;
  private final boolean secondFlag;
  private final boolean firstFlag;
  private final int secondCount;
  private final int firstCount;

  /**
   * Parameter order puts firstFlag before secondFlag, unlike the field declarations.
   */
  public ConnectionOptions(
          int versionCode,
          boolean firstFlag,
          boolean secondFlag,
          int firstCount,
          int secondCount
  ) {
    this.versionCode = versionCode;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.firstCount = firstCount;
    this.secondCount = secondCount;
  }

  public int getVersionCode() {
    return versionCode;
  }

  public boolean isFirstFlag() {
    return firstFlag;
  }

  public boolean isSecondFlag() {
    return secondFlag;
  }

  public int getFirstCount() {
    return firstCount;
  }

  public int getSecondCount() {
    return secondCount;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The start position is needed by finishObjectHeader to fill in the object's size, so every
    // write must sit between these two calls.
    final int start = SafeParcelWriter.beginObjectHeader(out);
    // Values are identified by field id, not write order, so changing an id breaks readers of
    // existing parcels.
    SafeParcelWriter.writeInt(out, 1, getVersionCode());
    SafeParcelWriter.writeBoolean(out, 2, isFirstFlag());
    SafeParcelWriter.writeBoolean(out, 3, isSecondFlag());
    SafeParcelWriter.writeInt(out, 4, getFirstCount());
    SafeParcelWriter.writeInt(out, 5, getSecondCount());
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
