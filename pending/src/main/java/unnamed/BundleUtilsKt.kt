/*
 * Builds an Android Bundle from key/value pairs. Each value's runtime type is matched, in a fixed
 * order, to the typed put call that stores it. Any type it cannot map makes it throw
 * IllegalArgumentException, naming the key.
 */
package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Returns a new [Bundle] with the given key/value pairs as elements.
 */
fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>) = Bundle(pairs.size).apply {
    // Branch order matters because the first matching type wins. A String goes to putCharSequence
    // and a Bundle to putBundle, not to the later Serializable or Parcelable branches.
    pairs.forEach { (key, value) ->
        when (value) {
            // A null value of any declared type is stored through putString, so the key is still
            // present with a null value.
            null -> putString(key, null) // Any nullable type
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is Array<*> -> {
                // isArrayOf tests the array's runtime component type. An Array<Any> that holds
                // only strings therefore fails the String test and reaches the else branch.
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // Parcelable is tested first, so an array whose component type is both
                    // Parcelable and Serializable is stored as a Parcelable array.
                    value.isArrayOf<Parcelable>() ->
                        putParcelableArray(key, value as Array<Parcelable>)
                    value.isArrayOf<String>() ->
                        putStringArray(key, value as Array<String>)
                    value.isArrayOf<CharSequence>() ->
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    // Any other array with a Serializable component type is stored whole as a
                    // single Serializable value.
                    value.isArrayOf<Serializable>() ->
                        putSerializable(key, value)
                    else -> {
                        val valueType = value.javaClass.componentType?.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }
            is Serializable -> putSerializable(key, value)
            is Binder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)

            else -> {
                // Reached by any value that matches none of the branches above; the message names
                // its class and key.
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
}
