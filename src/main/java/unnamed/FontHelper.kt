package unnamed

import android.content.Context
import android.graphics.Typeface

/**
 * The app's bold and regular faces for dynamically built form fields (create-order screen).
 */
class FontHelper(private val context: Context) {
    fun bold(): Typeface? = CommonUtility.getTypefaceFromName(context, "bold")

    fun regular(): Typeface? = CommonUtility.getTypefaceFromName(context, "regular")
}
