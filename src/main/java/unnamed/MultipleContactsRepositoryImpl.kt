/*
 * Stores and reads each client node's extra contact numbers with raw SQL on the Room database. The
 * caller waits while the work runs on Dispatchers.IO. saveContacts turns each node's number list
 * into JSON array text inside one transaction, and getContacts parses that text back into strings.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.MultipleContactsData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray

/**
 * TABLE_CONTACT_NUMBER holds one row per client node (clientNodeId primary key); its contactNumber
 * column keeps the node's numbers as a JSON array text. Saving a node again replaces its row.
 */
class MultipleContactsRepositoryImpl @Inject constructor(
    private val appDatabase: AppDatabase
) : MultipleContactsRepository {

    override fun saveContacts(contacts: List<MultipleContactsData>) {
        // runBlocking makes the call synchronous: the calling thread waits until the transaction
        // on the IO dispatcher has finished.
        runBlocking(Dispatchers.IO) {
            appDatabase.runInTransaction(Runnable {
                val sqlite = appDatabase.openHelper.writableDatabase
                for (data in contacts) {
                    val values = ContentValues().apply {
                        put("clientNodeId", data.clientNodeId)
                        put("contactNumber", JSONArray(data.contacts).toString())
                    }
                    // If the same node appears twice in contacts, the later entry wins, because
                    // CONFLICT_REPLACE replaces the row with that clientNodeId.
                    sqlite.insert("TABLE_CONTACT_NUMBER", SQLiteDatabase.CONFLICT_REPLACE, values)
                }
            })
        }
    }

    override fun getContacts(clientNodeId: Int): List<String> {
        return runBlocking(Dispatchers.IO) {
            val contacts = ArrayList<String>()
            appDatabase.query(
                SimpleSQLiteQuery("SELECT contactNumber FROM TABLE_CONTACT_NUMBER WHERE clientNodeId = ?", arrayOf(clientNodeId))
            ).use { c ->
                if (c.moveToFirst() && !c.isNull(0)) {
                    // Stored text that is not a JSON array makes JSONArray throw a JSONException
                    // out of this method.
                    val numbers = JSONArray(c.getString(0))
                    for (i in 0 until numbers.length()) {
                        contacts.add(numbers.getString(i))
                    }
                }
            }
            contacts
        }
    }
}
