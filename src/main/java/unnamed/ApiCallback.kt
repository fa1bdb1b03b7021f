/*
 * Callback for API requests that delivers a successful JSONObject response.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

public interface ApiCallback : ApiListener {

    @Throws(JSONException::class)
    fun onSuccess(`object`: JSONObject)
}
