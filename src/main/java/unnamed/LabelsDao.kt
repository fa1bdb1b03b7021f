/*
 * Declares label table access: list, lookup by name, clear, and bulk insert returning row ids.
 */
package unnamed

interface LabelsDao : BaseDao<LabelEntity> {

    val labels: List<LabelEntity>

    fun findLabel(labelName: String): LabelEntity

    fun clear()

    fun insertAll(list: List<@JvmWildcard LabelEntity>): LongArray
}
