/*
 * Keeps labels locally through the DAO that the AppDatabase hands out. Reads and saves block the
 * calling thread until their work on the IO dispatcher finishes, while clearing is started in the
 * background and returns at once.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class LabelsRepositoryImpl @Inject constructor(context: Context,
                                               apiDataSource: ApiDataSource,
                                               appDatabase: AppDatabase
                                               ) : LabelsRepository {

    private var labelsEntity : LabelEntity? = null

    private val labelsDao : LabelsDao =  appDatabase.labelsDao()


    /**
     * The caller's thread is held until the lookup on the IO dispatcher returns.
     */
    override fun getLabelValue(labelName: String) : LabelEntity = runBlocking(Dispatchers.IO){
        labelsDao.findLabel(labelName)
    }

    override fun deleteAll() {
        // The new scope has its own Job and is not tied to any lifecycle, so the clear may still
        // be running when deleteAll returns.
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            labelsDao.clear()
        }
    }

    /**
     * Returns true only when insertAll reports one result per entry; for example, 3 entries and 3
     * results give true.
     */
    override fun saveAllLabels(labelsEntityList: List<LabelEntity>): Boolean = runBlocking(Dispatchers.IO){
        labelsDao.insertAll(labelsEntityList).size == labelsEntityList.size
    }
    override fun getAllLabels(): List<LabelEntity> = runBlocking(Dispatchers.IO) {
        labelsDao.labels
    }


}
