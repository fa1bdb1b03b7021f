package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "LoadUnloadBarcodeEntity")
data class LoadUnloadBarcodeEntity(
  @field:PrimaryKey(autoGenerate = true)
  val id: Int,
  val continuousScanBarcode: String)
