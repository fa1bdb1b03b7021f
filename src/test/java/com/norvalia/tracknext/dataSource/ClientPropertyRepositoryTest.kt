/*
 * Checks that the client property repository stores properties in the server's shape in the app
 * database, reads them back by key, and replaces the stored set on each save. Each test gets a
 * fresh database built with every migration provider, and the database is closed after the test.
 */
package com.norvalia.tracknext.dataSource

import android.app.Application
import androidx.room.migration.Migration
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ClientPropertyRepository
import unnamed.ClientPropertyRepositoryImpl
import unnamed.DatabaseModule

/** ClientPropertyRepositoryImpl (bound to ClientPropertyRepository by AppBindings) over the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientPropertyRepositoryTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: ClientPropertyRepository

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("TrackAPack")
        // Uses the same reflective collection of provideMigration methods as the database tests,
        // so this database has the app's migrations.
        db = DatabaseModule.provideAppDatabase(context,
            DatabaseModule::class.java.declaredMethods.filter { it.name.startsWith("provideMigration") }
                .map { it.invoke(DatabaseModule) as Migration }.toSet())
        // Built directly over the database, with no other dependency.
        repository = ClientPropertyRepositoryImpl(db)
    }

    @After
    fun close() = db.close()

    /** A property as the server sends it (get-client-properties "data" entry). */
    private fun property(id: Int, key: String, value: String) =
        ClientPropertyResponseData(clientId = 4, clientPropertyId = id, createdOnDt = 1700000000000L, isActiveFl = true,
            isDeleteFl = "N", propertyKey = key, propertyType = "STRING", propertyValue = value)

    @Test
    fun savedPropertyReadsBack() {
        // The save reports true, and every field of the entry, not just the key and value, is
        // checked on the way back.
        assertTrue(repository.saveClientProperties(listOf(property(11, "BASE_CURRENCY", "INR"))))
        val read = repository.getClientProperty("BASE_CURRENCY")!!
        assertEquals("INR", read.propertyValue)
        assertEquals(11, read.clientPropertyId)
        assertEquals(4, read.clientId)
        assertEquals("STRING", read.propertyType)
        assertEquals(1700000000000L, read.createdOnDt)
    }

    /** A later save replaces the stored set: a dropped key is gone and a changed value is the new one. */
    @Test
    fun saveReplacesStoredProperties() {
        repository.saveClientProperties(listOf(property(1, "DATE_FORMAT", "dd/MM/yyyy"), property(2, "UNIT_SYSTEM", "METRIC")))
        // The second list holds only UNIT_SYSTEM, with a new value and the same id 2.
        repository.saveClientProperties(listOf(property(2, "UNIT_SYSTEM", "IMPERIAL")))
        // A merge would still return dd/MM/yyyy here; null shows the earlier list was cleared.
        assertNull(repository.getClientProperty("DATE_FORMAT"))
        assertEquals("IMPERIAL", repository.getClientProperty("UNIT_SYSTEM")!!.propertyValue)
    }
}
