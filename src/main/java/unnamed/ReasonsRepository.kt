package unnamed

import com.norvalia.tracknext.dataSource.domain.response.ReasonsResponseData

/**
 * Reasons the server sends (reject, not delivered, partial delivery …), kept on the device and read
 * back by type. The type "ALL" reads every stored reason.
 */
interface ReasonsRepository {
    fun saveReasons(reasons: List<ReasonsResponseData>): Boolean
    fun setReasons(reasons: List<ReasonsResponseData>): Boolean
    fun getReasons(reasonType: String): List<ReasonsResponseData>
    fun getReasonsByMode(reasonType: String): List<ReasonsResponseData>
    fun getReasonsByType(reasonType: String): List<ReasonsResponseData>

    /** Looks a reason up by its id within a type. */
    fun getReason(reasonId: String, reasonType: String): ReasonsResponseData
    /** Looks a reason up by its shown name within a type (null when none). */
    fun findReason(reasonId: String, reasonType: String): ReasonsResponseData?

    /** Looks a reason up by its name within a type. */
    fun getReasonByValue(reasonName: String, reasonType: String): ReasonsResponseData
}
