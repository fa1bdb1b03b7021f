package unnamed

/**
 * Both fields default to empty strings, so an entity can be built without arguments.
 */
data class LabelsEntity(val labelKey: String = "", val labelValue: String = "")
