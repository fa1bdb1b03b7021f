package unnamed

import android.content.Context
import android.graphics.Typeface

/**
 * The app's regular face for the customer-order form fields.
 */
class FontManager(private val context: Context) {
    fun getTypeface(): Typeface? = CommonUtility.getTypefaceFromName(context, "regular")
}
