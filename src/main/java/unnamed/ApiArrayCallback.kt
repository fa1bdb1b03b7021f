package unnamed

import org.json.JSONArray

/**
 * Callback for a request whose answer is a JSON array.
 */
interface ApiArrayCallback : ApiListener {
    fun onSuccess(jsonArray: JSONArray)
}
