/*
 * Holds an event's key, value, type, timestamp, extras and URI, and writes them into a Parcel as
 * six numbered fields; CREATOR supplies the reading side.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableEvent extends AbstractSafeParcelable {
  private String key;
  private String value;
  private int type;
  private long timestamp;
  private Bundle extras;
  private Uri uri;

  public ParcelableEvent(String key, String value,
      int type, long timestamp, Bundle extras, Uri uri) {
    this.key = key;
    this.value = value;
    this.type = type;
    this.timestamp = timestamp;
    this.extras = extras;
    this.uri = uri;
  }

  /**
   * Android finds this class's reader through this public static field named CREATOR.
   */
  public static final Parcelable.Creator<ParcelableEvent> CREATOR =
      new ParcelableEventCreator();

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int objectHeaderPosition = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeString(out, 1, key, false);
    SafeParcelWriter.writeString(out, 2, value, false);
    SafeParcelWriter.writeInt(out, 3, type);
    SafeParcelWriter.writeLong(out, 4, timestamp);
    // Goes through getExtras, so a null extras field is written as an empty Bundle rather than
    // null.
    SafeParcelWriter.writeBundle(out, 5, getExtras(), false);
    SafeParcelWriter.writeParcelable(out, 6, uri, flags, false);
    SafeParcelWriter.finishObjectHeader(out, objectHeaderPosition);
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public final void setTimestamp(long value) {
    this.timestamp = value;
  }

  public final String getValue() {
    return value;
  }

  public final Bundle getExtras() {
    // Returns a new empty Bundle each time extras is null without storing it, so changes made to
    // that Bundle are not kept.
    return extras == null ? new Bundle() : extras;
  }
}
