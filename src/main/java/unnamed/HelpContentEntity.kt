/*
 * Room entity for rows of the HELP_CONTENT table, keyed by keyId, with each property stored in the
 * column of the same name.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity(tableName = "HELP_CONTENT")
data class HelpContentEntity(
    @PrimaryKey @NotNull @ColumnInfo(name = "keyId") val keyId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "isNew") @get:JvmName("getIsNew") val isNew: Int,
    @ColumnInfo(name = "contentURL") @get:JvmName("getContentUrl") val contentURL: String,
    @ColumnInfo(name = "drawableURL") @get:JvmName("getDrawableUrl") val drawableURL: String,
    @ColumnInfo(name = "contentType") val contentType: String
)
