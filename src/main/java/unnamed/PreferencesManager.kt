package unnamed

/**
 * The app's key-value settings store. The typed getters and setters are the store itself; the
 * other names that callers use (putX, saveBoolean, set, getPreference, getValue, containsKey …)
 * read and write the same entries through them.
 */
interface PreferencesManager {
    fun setLong(key: String, value: Long)
    fun setBoolean(key: String, value: Boolean)
    fun getBoolean(key: String): Boolean
    fun getLong(key: String, defaultValue: Long): Long
    fun remove(key: String)
    fun getString(key: String): String
    fun getInt(key: String): Int
    fun getDouble(key: String, defaultValue: Double): Double
    fun setInt(key: String, value: Int)
    fun setDouble(key: String, value: Double)
    fun contains(key: String): Boolean
    fun setString(key: String, value: String?)

    fun putString(key: String, value: String?) = setString(key, value)
    fun putBoolean(key: String, value: Boolean) = setBoolean(key, value)
    fun saveBoolean(key: String, value: Boolean) = setBoolean(key, value)
    fun set(key: String, value: Boolean) = setBoolean(key, value)
    fun putInt(key: String, value: Int) = setInt(key, value)
    fun putLong(key: String, value: Long) = setLong(key, value)
    fun putDouble(key: String, value: Double) = setDouble(key, value)

    /** Like getInt, an unset key reads as -1. */
    fun getLong(key: String): Long = getLong(key, -1L)
    fun getPreference(key: String): String = getString(key)
    fun getStringPreference(key: String): String = getString(key)
    fun getValue(key: String): String = getString(key)
    fun get(key: String): String = getString(key)
    fun getCurrencySymbolKey(key: String): String = getString(key)

    fun containsKey(key: String): Boolean = contains(key)
    fun hasKey(key: String): Boolean = contains(key)
}
