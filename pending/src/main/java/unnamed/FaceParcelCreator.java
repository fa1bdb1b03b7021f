/*
 * Rebuilds a FaceParcel from an Android Parcel by reading numbered fields until the parcel's data
 * position reaches end, then passes them all to the FaceParcel constructor; newArray supplies the
 * typed array that Parcelable needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class FaceParcelCreator implements Parcelable.Creator<FaceParcel> {

  @Override
  public final FaceParcel[] newArray(int size) {
    return new FaceParcel[size];
  }

  @Override
  public final FaceParcel createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.D(parcel);
    LandmarkParcel[] landmarks = null;
    ContourParcel[] contours = null;
    int id = 0;
    int version = 0;
    float centerX = 0.0f;
    float centerY = 0.0f;
    float width = 0.0f;
    float height = 0.0f;
    // Angles the parcel never carries stay at Float.MAX_VALUE, confidence stays -1, the arrays
    // stay null and the other values stay 0.
    float eulerY = Float.MAX_VALUE;
    float eulerZ = Float.MAX_VALUE;
    float eulerX = Float.MAX_VALUE;
    float leftEyeOpen = 0.0f;
    float rightEyeOpen = 0.0f;
    float smiling = 0.0f;
    float confidence = -1f;
    // Fields may come in any order, since each pass dispatches on the number SafeParcelReader.l
    // returns for field; continue goes straight to the next loop pass.
    while (parcel.dataPosition() < end) {
      int field = SafeParcelReader.t(parcel);
      switch (SafeParcelReader.l(field)) {
        case 1:
          id = SafeParcelReader.v(parcel, field);
          continue;
        case 2:
          version = SafeParcelReader.v(parcel, field);
          continue;
        case 3:
          centerX = SafeParcelReader.r(parcel, field);
          continue;
        case 4:
          centerY = SafeParcelReader.r(parcel, field);
          continue;
        case 5:
          width = SafeParcelReader.r(parcel, field);
          continue;
        case 6:
          height = SafeParcelReader.r(parcel, field);
          continue;
        // Field 7 fills eulerY, 8 fills eulerZ and 14 fills eulerX, so the numbers do not follow
        // x, y, z order.
        case 7:
          eulerY = SafeParcelReader.r(parcel, field);
          continue;
        case 8:
          eulerZ = SafeParcelReader.r(parcel, field);
          continue;
        case 9:
          landmarks = SafeParcelReader.i(parcel, field, LandmarkParcel.CREATOR);
          continue;
        case 10:
          leftEyeOpen = SafeParcelReader.r(parcel, field);
          continue;
        case 11:
          rightEyeOpen = SafeParcelReader.r(parcel, field);
          continue;
        case 12:
          smiling = SafeParcelReader.r(parcel, field);
          continue;
        case 13:
          contours = SafeParcelReader.i(parcel, field, ContourParcel.CREATOR);
          continue;
        case 14:
          eulerX = SafeParcelReader.r(parcel, field);
          continue;
        case 15:
          confidence = SafeParcelReader.r(parcel, field);
          continue;
        // Numbers outside 1 to 15 go to SafeParcelReader.C, and the loop keeps going.
        default:
          SafeParcelReader.C(parcel, field);
          continue;
      }
    }
    SafeParcelReader.k(parcel, end);
    // Argument order differs from field numbers: eulerX, field 14, is passed ninth, before
    // landmarks from field 9.
    return new FaceParcel(id, version, centerX, centerY, width, height, eulerY, eulerZ, eulerX, landmarks, leftEyeOpen, rightEyeOpen, smiling, contours, confidence);
  }
}
