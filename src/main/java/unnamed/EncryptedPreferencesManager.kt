/*
 * Persists typed settings in SharedPreferences; for any key in encryptedPrefKeyList the value is
 * turned into text, encrypted and stored as a string instead of its native type. Getters check the
 * same list to choose between a native read and a decrypt-and-parse, and fall back to a default
 * when parsing fails.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import javax.inject.Inject

class EncryptedPreferencesManager @Inject constructor(private val context: Context, private val mPref: SharedPreferences) : PreferencesManager {
  /**
   * Membership is checked by a linear scan on every get and set; a key listed here is always held
   * as an encrypted string, whatever setter wrote it.
   */
  private val encryptedPrefKeyList: List<String> = ArrayList(listOf("clientNumber", "p", "USERGROUP_ID", "USER_NAME",
      "DELIVERY_MEDIUM_ID", "DELIVERY_MEDIUM_NAME", "FCM_TOKEN", "merchant_id",
      "merchant_client_secret", "merchant_device_type", "merchant_key", "merchant_password",
      "merchant_username", "mswipe_convenience_percentage", "mswipe_currency_code",
      "mswipe_is_pin_bypass", "mswipe_is_receipt_enabled", "mswipe_is_tip_reqd", "mswipe_ref_id",
      "mswipe_service_percentage", "mswipe_session_tokeniser", "ENCRYPTED_DELIVERY_MEDIUM_IMAGE_URL", "USER_ID",
      "CLIENT_ID", "CLIENT_NAME", "supportEmailAddress", "CLIENT_SECRET_KEY",
      "imei", "token"))

  override fun setLong(key: String, value: Long) {
    val editor = mPref.edit()
    if (encryptedPrefKeyList.contains(key)) {
      // For example 42 is stored as the encryption of "42", which getLong decrypts and parses
      // back.
      editor.putString(key, encrypt(java.lang.Long.toString(value)))
    } else {
      editor.putLong(key, value)
    }
    editor.apply()
  }

  override fun setBoolean(key: String, value: Boolean) {
    val editor = mPref.edit()
    if (encryptedPrefKeyList.contains(key)) {
      editor.putString(key, encrypt(java.lang.Boolean.toString(value)))
    } else {
      editor.putBoolean(key, value)
    }
    editor.apply()
    editor.commit()
  }

  override fun getBoolean(key: String): Boolean {
    return if (encryptedPrefKeyList.contains(key)) {
      // A missing key passes "false" to decrypt; any decrypted text other than a case-insensitive
      // "true", including the "" returned on failure, reads as false.
      val string = mPref.getString(key, "false")
      val decrypt = decrypt(string ?: "")
      decrypt.toBoolean()
    } else {
      mPref.getBoolean(key, false)
    }
  }

  override fun getLong(key: String, defaultValue: Long): Long {
    return if (encryptedPrefKeyList.contains(key)) {
      val string = mPref.getString(key, java.lang.Long.toString(defaultValue))
      val decrypt = decrypt(string ?: "")
      // An empty or non-numeric result, such as "" from a failed decrypt, falls back to
      // defaultValue.
      decrypt.toLongOrNull() ?: defaultValue
    } else {
      mPref.getLong(key, defaultValue)
    }
  }

  override fun remove(key: String) {
    val editor = mPref.edit()
    editor.remove(key)
    editor.apply()
  }

  override fun getString(key: String): String {
    val value = mPref.getString(key, "") ?: ""
    // Empty or missing values skip decryption and come back as "".
    return if (encryptedPrefKeyList.contains(key) && !value.isNullOrEmpty()) {
      decrypt(value)
    } else value
  }

  override fun getInt(key: String): Int {
    return if (encryptedPrefKeyList.contains(key)) {
      var string = "-1"
      if (!TextUtils.isEmpty(mPref.getString(key, "-1"))) {
        string = mPref.getString(key, "-1") ?: string
      }
      val decrypt = decrypt(string)
      // Empty decrypted text gives -1, and unparsable text such as "abc" throws and is caught as
      // -1, while "12" gives 12.
      try {
        if (!TextUtils.isEmpty(decrypt)) {
          decrypt.toInt()
        } else -1
      } catch (ex: Exception) {
        -1
      }
    } else {
      mPref.getInt(key, -1)
    }
  }

  override fun getDouble(key: String, defaultValue: Double): Double {
    return if (encryptedPrefKeyList.contains(key)) {
      val string = mPref.getString(key, java.lang.Double.toString(defaultValue))
      val decrypt = decrypt(string ?: "")
      decrypt.toDoubleOrNull() ?: defaultValue
    } else {
      // Plain doubles are kept as long bits, as SharedPreferences has no double type; the default
      // is encoded the same way, so a missing key returns it unchanged.
      java.lang.Double.longBitsToDouble(mPref.getLong(key, java.lang.Double.doubleToLongBits(defaultValue)))
    }
  }

  override fun setInt(key: String, value: Int) {
    val editor = mPref.edit()
    if (encryptedPrefKeyList.contains(key)) {
      editor.putString(key, encrypt(Integer.toString(value)))
    } else {
      editor.putInt(key, value)
    }
    editor.apply()
  }

  override fun setDouble(key: String, value: Double) {
    val editor = mPref.edit()
    if (encryptedPrefKeyList.contains(key)) {
      editor.putString(key, encrypt(java.lang.Double.toString(value)))
    } else {
      editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
    }
    editor.apply()
  }

  override fun contains(key: String): Boolean {
    return mPref.contains(key)
  }

  override fun setString(key: String, value: String?) {
    val editor = mPref.edit()
    if (encryptedPrefKeyList.contains(key)) {
      // A null or empty value encrypts to "", so an empty string is stored.
      editor.putString(key, encrypt(value))
    } else {
      editor.putString(key, value)
    }
    editor.apply()
    editor.commit()
  }

  fun decrypt(value: String?): String {
    return try {
      // A new cipher is built on every call from the device instance id and IMEI and used by that
      // call alone, so two threads reading at once don't share one; any failure returns an empty
      // string to the caller.
      AesCipher(CommonUtility.getDeviceInstanceId(context), CommonUtility.getDeviceImei(context)).decrypt(value)
    } catch (exception: Exception) {
      // Any exception from building the cipher or decrypting is printed and swallowed, so callers
      // see "" and fall back to their own defaults.
      exception.printStackTrace()
      ""
    }
  }

  fun encrypt(value: String?): String {
    try {
      // Null or empty input returns "" without building a cipher; a failure while encrypting is
      // printed and also returns "".
      if (!TextUtils.isEmpty(value)) {
        return AesCipher(CommonUtility.getDeviceInstanceId(context), CommonUtility.getDeviceImei(context)).encrypt(value)
      } else {
        return ""
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      return ""
    }
  }
}
