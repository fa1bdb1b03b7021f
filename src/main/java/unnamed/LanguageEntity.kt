/*
 * Room entity for the Language table, one row per clientRefMasterCd code, which is the primary key
 * instead of the numeric clientRefMasterId.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Language")
data class LanguageEntity(@ColumnInfo(name = "clientRefMasterId") val clientRefMasterId: Long,
                          @ColumnInfo(name = "clientRefMasterType") val clientRefMasterType: String,
                          @PrimaryKey @ColumnInfo(name = "clientRefMasterCd") val clientRefMasterCd: String,
                          @ColumnInfo(name = "isDeleteFlag") @get:JvmName("getIsDeleteFlag") val isDeleteFlag: String,
                          @ColumnInfo(name = "languageName") val languageName: String
)
