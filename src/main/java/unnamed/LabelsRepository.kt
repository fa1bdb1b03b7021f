package unnamed

/**
 * Display labels (translated texts) by name, as last sent by the server.
 */
interface LabelsRepository {
    fun getLabelValue(labelName: String): LabelEntity
    fun deleteAll()
    fun saveAllLabels(labelsEntityList: List<LabelEntity>): Boolean
    fun getAllLabels(): List<LabelEntity>

    fun getLabel(labelName: String): LabelEntity = getLabelValue(labelName)
    fun clear() = deleteAll()
    fun clearLabels() = deleteAll()
    fun insertAll(labelsEntityList: List<LabelEntity>): Boolean = saveAllLabels(labelsEntityList)
    fun insertLabels(labelsEntityList: List<LabelEntity>): Boolean = saveAllLabels(labelsEntityList)
}
