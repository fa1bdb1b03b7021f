package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.room.TypeConverter
import org.json.JSONObject

/**
 * Room type converters for list columns (nodeMobileNumbers, exceptionStage) and JSON object columns that are stored as
 * one text value. The list is written as a JSON array, and the same form is read back.
 */
class DatabaseTypeConverters {

    private val gson = Gson()

    @TypeConverter
    fun listToString(list: List<String>?): String? = if (list == null) null else gson.toJson(list)

    /** A NULL or empty column gives an empty list. */
    @TypeConverter
    fun stringToList(value: String?): List<String> {
        if (value.isNullOrEmpty()) return emptyList()
        return gson.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }

    /** Stores a JSON object column (otherPaymentDetails) as its text; null stays null. */
    @TypeConverter
    fun toJson(value: JSONObject?): String? = value?.toString()
}
