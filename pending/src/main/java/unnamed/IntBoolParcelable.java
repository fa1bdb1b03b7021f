/*
 * Parcelable pair of an int and a boolean, with value equality over both fields and serialization
 * through SafeParcelWriter; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new IntBoolParcelCreator();
  public int intValue;
  public boolean flag;
  
  public IntBoolParcelable() {}
  
  @Override
  public final boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof IntBoolParcelable)) return false;
    
    IntBoolParcelable other = (IntBoolParcelable)o;
    // Compares intValue first and checks the boxed flags only when the ints match.
    return intValue == other.intValue ? ObjectHelper.equal(flag, other.flag) : false;
  }
  
  @Override
  public final int hashCode() {
    return ObjectHelper.hashCode(new Object[]{Integer.valueOf(intValue), Boolean.valueOf(flag)});
  }
  
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The value returned here must be passed to finishObjectHeader after every field is written;
    // field ids 2 and 3 carry intValue and flag.
    int bitStart = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 2, intValue);
    SafeParcelWriter.writeBoolean(out, 3, flag);
    SafeParcelWriter.finishObjectHeader(out, bitStart);
  }
  
  public IntBoolParcelable(int intValue, boolean flag) {
    this.intValue = intValue;
    this.flag = flag;
  }
}
