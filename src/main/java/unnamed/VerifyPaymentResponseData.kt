/*
 * Holds the txn object of a verify-payment response, filled by Gson from the JSON key txn and
 * passed between Android components as a Parcelable.
 */
package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class VerifyPaymentResponseData(
        @SerializedName("txn")
        var txn: VerifyPaymentResponseTxnData? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // txn is the only value written, and createFromParcel reads it back from the same position
    // using VerifyPaymentResponseTxnData's class loader. A null txn round-trips as null.
    dest.writeParcelable(txn, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyPaymentResponseData> = object : Parcelable.Creator<VerifyPaymentResponseData> {
      override fun createFromParcel(source: Parcel): VerifyPaymentResponseData = VerifyPaymentResponseData(
          source.readParcelable(VerifyPaymentResponseTxnData::class.java.classLoader))

      override fun newArray(size: Int): Array<VerifyPaymentResponseData?> = arrayOfNulls(size)
    }
  }
}
