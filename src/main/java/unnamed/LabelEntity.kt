/*
 * One display label: its key and its value.
 */
package unnamed

data class LabelEntity(val labelKey: String = "", val labelValue: String = "")
