package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle. txn stays null when the JSON omits it.
 */
@Parcelize
data class VerifyPaymentResponseData(
        @SerializedName("txn")
        var txn: VerifyPaymentTxnData? = null
) : Parcelable
