/*
 * Gson type token for HashMap<String, Any>, used to parse crate objects.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class CrateMapToken : TypeToken<HashMap<String, Any>>()
