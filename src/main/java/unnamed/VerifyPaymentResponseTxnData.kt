/*
 * Gson-annotated holder of twenty nullable transaction strings that also implements Parcelable by
 * hand. writeToParcel and CREATOR handle the fields in the same fixed order, so a parcel round
 * trip restores every field. Private properties are still written, read back, and included in the
 * data class's equals, hashCode and toString.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName annotation. All fields are nullable and
 * default to null, so absent keys stay null.
 */
data class VerifyPaymentResponseTxnData(

    @SerializedName("status")
    val status: String? = null,
    @SerializedName("settlementStatus")
    private val settlementStatus: String? = null,
    @SerializedName("txnId")
    val txnId: String? = null,
    @SerializedName("txnDate")
    private val txnDate: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("amountOriginal")
    private val amountOriginal: String? = null,

    @SerializedName("amountCashBack")
    private val amountCashBack: String? = null,
    @SerializedName("currencyCode")
    private val currencyCode: String? = null,
    @SerializedName("paymentMode")
    private val paymentMode: String? = null,
    @SerializedName("authCode")
    val authCode: String? = null,

    @SerializedName("deviceSerial")
    val deviceSerial: String? = null,
    @SerializedName("mid")
    private val mid: String? = null,
    @SerializedName("tid")
    private val tid: String? = null,
    @SerializedName("signReqd")
    private val signReqd: String? = null,

    @SerializedName("txnType")
    private val txnType: String? = null,
    @SerializedName("postingDate")
    private val postingDate: String? = null,
    @SerializedName("rrNumber")
    val rrNumber: String? = null,
    @SerializedName("invoiceNumber")
    private val invoiceNumber: String? = null,
    @SerializedName("pgInvoiceNumber")
    private val pgInvoiceNumber: String? = null,
    @SerializedName("batchNumber")
    private val batchNumber: String? = null) : Parcelable {

  // Returns 0 because no field is a file descriptor.
  override fun describeContents() = 0

  // Writes every field, private ones included, in constructor order. createFromParcel reads the
  // values back by position, so adding, removing or reordering a field must change both places in
  // step.
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // Parcel.writeString accepts null and readString returns it, so absent JSON keys stay null
    // after the round trip.
    writeString(status)
    writeString(settlementStatus)
    writeString(txnId)
    writeString(txnDate)
    writeString(amount)
    writeString(amountOriginal)
    writeString(amountCashBack)
    writeString(currencyCode)
    writeString(paymentMode)
    writeString(authCode)

    // Positions continue here: deviceSerial is the eleventh string and batchNumber the twentieth,
    // matching the eleventh and twentieth constructor parameters.
    writeString(deviceSerial)
    writeString(mid)
    writeString(tid)
    writeString(signReqd)
    writeString(txnType)
    writeString(postingDate)
    writeString(rrNumber)
    writeString(invoiceNumber)
    writeString(pgInvoiceNumber)
    writeString(batchNumber)

  }

  companion object {
    /**
     * JvmField makes CREATOR a public static field, which is the name Android looks up to rebuild
     * Parcelable objects.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyPaymentResponseTxnData> = object : Parcelable.Creator<VerifyPaymentResponseTxnData> {
      // Each readString consumes the next string in the parcel, so the Nth read fills the Nth
      // parameter. For example, the first read becomes status and the fourth becomes txnDate.
      override fun createFromParcel(source: Parcel): VerifyPaymentResponseTxnData = VerifyPaymentResponseTxnData(
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readString())

      // Returns an all-null array of the requested size, as Parcelable.Creator requires.
      override fun newArray(size: Int): Array<VerifyPaymentResponseTxnData?> = arrayOfNulls(size)
    }
  }
}
