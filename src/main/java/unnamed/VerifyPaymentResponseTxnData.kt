package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as qz4

/**
 * Each property maps to the JSON key named in its qz4 annotation. All fields are nullable and
 * default to null, so absent keys stay null.
 */
data class VerifyPaymentResponseTxnData(

    @qz4("status")
    val status: String? = null,
    @qz4("settlementStatus")
    private val settlementStatus: String? = null,
    @qz4("txnId")
    val txnId: String? = null,
    @qz4("txnDate")
    private val txnDate: String? = null,
    @qz4("amount")
    val amount: String? = null,
    @qz4("amountOriginal")
    private val amountOriginal: String? = null,

    @qz4("amountCashBack")
    private val amountCashBack: String? = null,
    @qz4("currencyCode")
    private val currencyCode: String? = null,
    @qz4("paymentMode")
    private val paymentMode: String? = null,
    @qz4("authCode")
    val authCode: String? = null,

    @qz4("deviceSerial")
    val deviceSerial: String? = null,
    @qz4("mid")
    private val mid: String? = null,
    @qz4("tid")
    private val tid: String? = null,
    @qz4("signReqd")
    private val signReqd: String? = null,

    @qz4("txnType")
    private val txnType: String? = null,
    @qz4("postingDate")
    private val postingDate: String? = null,
    @qz4("rrNumber")
    val rrNumber: String? = null,
    @qz4("invoiceNumber")
    private val invoiceNumber: String? = null,
    @qz4("pgInvoiceNumber")
    private val pgInvoiceNumber: String? = null,
    @qz4("batchNumber")
    private val batchNumber: String? = null) : Parcelable {

  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  override fun describeContents() = 0

  /**
   * Fields are written in constructor order. createFromParcel reads them back by position, so
   * reordering, adding or removing a line here needs the same change there.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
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
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyPaymentResponseTxnData> = object : Parcelable.Creator<VerifyPaymentResponseTxnData> {
      // Reads the twenty strings positionally in the order writeToParcel wrote them (status first,
      // batchNumber last). A mismatch silently shifts values into the wrong fields.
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

      // Slots start as null, as the Parcelable array contract expects.
      override fun newArray(size: Int): Array<VerifyPaymentResponseTxnData?> = arrayOfNulls(size)
    }
  }
}
