package unnamed

import android.content.Context
import android.graphics.Typeface

/**
 * The app's regular face for the payment screens' status text.
 */
class TypefaceHelper(private val context: Context) {
    fun getTypeface(): Typeface? = CommonUtility.getTypefaceFromName(context, "regular")
}
