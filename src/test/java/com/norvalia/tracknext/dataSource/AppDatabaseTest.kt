/*
 * Checks the app's Room database as built with every migration provider, both freshly created and
 * after upgrades from older schema versions, and checks that several repositories read back what
 * they store. The upgrade tests share one pattern. Room first creates the current schema, then
 * plain SQLite reopens the file, reshapes tables into an older layout, inserts a row and sets the
 * version back. Opening through Room again runs the migration chain. Repositories are built over a
 * data source proxy that throws on any call, so only local storage is exercised.
 */
package com.norvalia.tracknext.dataSource

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import unnamed.ApiDataSource
import unnamed.DatabaseModule
import unnamed.Feedback
import unnamed.FeedbackRepositoryImpl
import unnamed.FormStatusRepositoryImpl
import unnamed.LocationTrackingRepositoryImpl
import unnamed.TrackingRecord

/** The app's database as DatabaseModule builds it, with every migration the module provides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Collects every DatabaseModule method whose name starts with provideMigration and calls it on
     * the module object. A provider named otherwise is left out of the set, and one that takes
     * parameters makes invoke throw.
     */
    private fun openAppDatabase(): AppDatabase = DatabaseModule.provideAppDatabase(
        context,
        DatabaseModule::class.java.declaredMethods.filter { it.name.startsWith("provideMigration") }
            .map { it.invoke(DatabaseModule) as Migration }.toSet()
    )

    @Before
    fun clean() {
        // Removes any file left by an earlier test, so each test starts with no database. The name
        // must be the one provideAppDatabase opens, since the upgrade tests reopen that same path
        // with getDatabasePath.
        context.deleteDatabase("TrackAPack")
    }

    @Test
    fun opensAtVersion90() {
        val db = openAppDatabase()
        // Reading writableDatabase forces Room to create the schema, and the version it reports is
        // SQLite's user_version.
        assertEquals(90, db.openHelper.writableDatabase.version)
        assertEquals(0, db.completedOrderDao().getAll().size)
        db.close()
    }

    /**
     * A version-88 database (TABLE_COMPLETED_ORDER without serviceTypeDesc, no
     * TABLE_EXCEPTION_DETAILS) opens at 90 with its completed order kept.
     */
    @Test
    fun version88MigratesTo90KeepingRows() {
        // Room opens lazily, so touching writableDatabase writes the current schema to disk before
        // the database is closed and edited.
        openAppDatabase().apply { openHelper.writableDatabase }.close()
        // Opened with plain SQLite so the edits bypass Room's checks.
        val old = SQLiteDatabase.openDatabase(context.getDatabasePath("TrackAPack").path, null, SQLiteDatabase.OPEN_READWRITE)
        old.execSQL("DROP TABLE TABLE_EXCEPTION_DETAILS")
        old.execSQL("DROP TABLE TABLE_COMPLETED_ORDER")
        // The layout migrateCompletedOrderWithAwbNumber leaves, which migrateCompletedOrderWithServiceType copies from.
        old.execSQL("CREATE TABLE TABLE_COMPLETED_ORDER ( shipmentLocationId INTEGER NOT NULL , shipmentDetailsId INTEGER NOT NULL , " +
            "deliveryOrder TEXT , locationStatusCd TEXT , capacityInUnits INTEGER , capacityInVolume REAL , capacityInWeight REAL , " +
            "serviceTimeInMins INTEGER , startTimeWindow INTEGER DEFAULT 0 , endTimeWindow INTEGER DEFAULT 0 , packageValue REAL, " +
            "shipmentOrderTypeCd TEXT , startDt TEXT , endDt TEXT , deliveryTypeCd TEXT , paymentType TEXT , originClientNodeId INTEGER , " +
            "destClientNodeId INTEGER , clientNodeName TEXT , clientShipmentId TEXT , clientBranchId INTEGER , clientNodeId INTEGER , " +
            "address TEXT , latitude REAL DEFAULT 0.0 , longitude REAL DEFAULT 0.0 , clientNodePhone TEXT , orderType TEXT, timestamp TEXT , " +
            "completeOrderTimestamp TEXT , eta TEXT , orderSequence INTEGER , isPartialDeliveryAllowedFl TEXT , calculatedEndDate TEXT , " +
            "nodeMobileNumbers TEXT , packageStatusCd TEXT , noOfAttempts INTEGER , locationCustomFormCount INTEGER , " +
            "noOfAttemptsForCustomForm INTEGER, clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', " +
            "noOfItems INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', " +
            "addressLine2 TEXT DEFAULT '', apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', " +
            "locality TEXT DEFAULT '', city TEXT DEFAULT '', state TEXT DEFAULT '', country TEXT DEFAULT '', " +
            "packageWeight REAL NOT NULL DEFAULT 0.0, cashAmount REAL NOT NULL DEFAULT 0.0, estimatedDeliveryFee REAL NOT NULL DEFAULT 0.0, " +
            "deliveryType TEXT DEFAULT '', awbNumber TEXT DEFAULT '', PRIMARY KEY(shipmentLocationId))")
        // Only the key columns and a few values are given; the other columns are nullable or have
        // defaults, so the row fits the old layout.
        old.execSQL("INSERT INTO TABLE_COMPLETED_ORDER (shipmentLocationId, shipmentDetailsId, clientNodeName, cashAmount, awbNumber) " +
            "VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(7L, 3L, "Depot", 12.5, "AWB7"))
        // Sets SQLite's user_version, which Room compares with its own version to pick the
        // migrations to run from 88 up to 90.
        old.version = 88
        old.close()

        val db = openAppDatabase()
        // Opening through the DAO runs the migrations; after them Room checks the tables against
        // the schema it expects and throws on a mismatch.
        val orders = db.completedOrderDao().getAll()
        assertEquals(90, db.openHelper.writableDatabase.version)
        assertEquals(1, orders.size)
        assertEquals(7L, orders[0].shipmentLocationId)
        assertEquals("Depot", orders[0].clientNodeName)
        assertEquals(12.5, orders[0].cashAmount, 0.0)
        assertEquals("AWB7", orders[0].awbNumber)
        // The column missing from the old layout reads as an empty string for the kept row.
        assertEquals("", orders[0].serviceTypeDesc)
        db.close()
    }

    /** A version-89 database (no TABLE_EXCEPTION_DETAILS) opens at 90 and reports no migration error. */
    @Test
    fun version89MigratesTo90WithoutError() {
        openAppDatabase().apply { openHelper.writableDatabase }.close()
        val old = SQLiteDatabase.openDatabase(context.getDatabasePath("TrackAPack").path, null, SQLiteDatabase.OPEN_READWRITE)
        old.execSQL("DROP TABLE TABLE_EXCEPTION_DETAILS")
        old.version = 89
        old.close()

        val db = openAppDatabase()
        assertEquals(90, db.openHelper.writableDatabase.version)
        // Only log entries under the Crashlytics tag that carry a throwable are collected, so a
        // plain message does not fail the test; the expected list is empty.
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("Crashlytics").mapNotNull { it.throwable?.toString() })
        db.close()
    }

    /**
     * A version-82 database (TABLE_FORM_STATUS before isCustomFormDataExist, no TABLE_CONTACT_NUMBER or
     * TABLE_EXCEPTION_DETAILS) goes through 82..90 with a filled form kept, as the form screens read it back.
     */
    @Test
    fun version82MigratesTo90KeepingFilledForms() {
        openAppDatabase().apply { openHelper.writableDatabase }.close()
        val old = SQLiteDatabase.openDatabase(context.getDatabasePath("TrackAPack").path, null, SQLiteDatabase.OPEN_READWRITE)
        old.execSQL("DROP TABLE TABLE_EXCEPTION_DETAILS")
        old.execSQL("DROP TABLE TABLE_CONTACT_NUMBER")
        old.execSQL("DROP TABLE TABLE_FORM_STATUS")
        // The layout migrateFormStatusWithSubClient leaves, which migrateFormStatusWithCustomData copies from.
        old.execSQL("CREATE TABLE TABLE_FORM_STATUS (formName TEXT NOT NULL, displayName TEXT NOT NULL , " +
            "shipmentLocationId INTEGER NOT NULL, formDeliveryType TEXT, formStatus INTEGER DEFAULT 0, formId TEXT NOT NULL, " +
            "formGroupShipmentId TEXT DEFAULT '', isMandatory INTEGER NOT NULL DEFAULT 1, orderType TEXT, orderLocation TEXT, " +
            "formSavedStructure TEXT, subClientId INTEGER NOT NULL DEFAULT 0, orderState TEXT DEFAULT '', serviceType TEXT DEFAULT '', " +
            "PRIMARY KEY(formId, shipmentLocationId, formName))")
        old.execSQL("INSERT INTO TABLE_FORM_STATUS (formName, displayName, shipmentLocationId, formDeliveryType, formStatus, formId, " +
            "isMandatory, formSavedStructure, subClientId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("TRIPSTART_AFTER", "Trip start check", 0L, "", 1, "F-START", 0, "[{\"label\":\"s\"}]", 9L))
        old.version = 82
        old.close()

        val db = openAppDatabase()
        assertEquals(90, db.openHelper.writableDatabase.version)
        // The lookup passes 0 and the form name, matching the inserted row's shipmentLocationId
        // and formName.
        val form = FormStatusRepositoryImpl(context, unusedApi(), db).getFormStatusModel(0, "TRIPSTART_AFTER")!!
        assertEquals(1, form.formStatus)
        assertEquals("Trip start check", form.displayName)
        assertEquals("F-START", form.formId)
        // Stored as 0, so it reads back as false.
        assertEquals(false, form.isMandatory)
        assertEquals(9L, form.subClientId)
        assertEquals("[{\"label\":\"s\"}]", form.formSavedStructure)
        // This is not a column of the version-82 table, so its true value comes from the upgrade
        // path rather than from the inserted row.
        assertEquals(true, form.isCustomFormDataExist)
        db.close()
    }

    /** A version-85 database (integer line-item quantities) opens at 90 with a line item's isNewItem flag kept. */
    @Test
    fun version85MigratesTo90KeepingNewItemFlag() {
        openAppDatabase().apply { openHelper.writableDatabase }.close()
        val old = SQLiteDatabase.openDatabase(context.getDatabasePath("TrackAPack").path, null, SQLiteDatabase.OPEN_READWRITE)
        old.execSQL("DROP TABLE TABLE_EXCEPTION_DETAILS")
        old.execSQL("DROP TABLE TABLE_CONTACT_NUMBER")
        old.execSQL("DROP TABLE TABLE_LINE_ITEM")
        // The layout migrateLineItemTableV2 leaves, which migrateLineItemTableV3 copies from.
        old.execSQL("CREATE TABLE TABLE_LINE_ITEM (shipmentLineItemId INTEGER NOT NULL, statusCdLineItem TEXT NOT NULL, " +
            "shipmentDetailsIdInLineItem INTEGER NOT NULL, itemCd TEXT NOT NULL, itemName TEXT NOT NULL, itemPrice REAL NOT NULL, " +
            "itemQuantity INTEGER NOT NULL, itemActualQuantity INTEGER NOT NULL, shipmentCrateMappingId INTEGER NOT NULL, itemType TEXT, " +
            "itemBarcode TEXT, itemWeight TEXT, loadedQuantity INTEGER NOT NULL, unloadedQuantity INTEGER NOT NULL, " +
            "itemCrateMappingCode TEXT NOT NULL, updatedLoadedQtyStatus INTEGER NOT NULL DEFAULT 0, " +
            "updatedUnloadedQtyStatus INTEGER NOT NULL DEFAULT 0, length REAL NOT NULL DEFAULT 0, width REAL NOT NULL DEFAULT 0, " +
            "height REAL NOT NULL DEFAULT 0, weight REAL NOT NULL DEFAULT 0, isNewItem INTEGER NOT NULL DEFAULT 0, " +
            "PRIMARY KEY(shipmentLineItemId))")
        old.execSQL("INSERT INTO TABLE_LINE_ITEM (shipmentLineItemId, statusCdLineItem, shipmentDetailsIdInLineItem, itemCd, itemName, " +
            "itemPrice, itemQuantity, itemActualQuantity, shipmentCrateMappingId, loadedQuantity, unloadedQuantity, itemCrateMappingCode, " +
            "isNewItem) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(5L, "NEW", 3L, "IT5", "Box", 2.5, 3, 3, 0L, 0, 0, "C5", 1))
        old.version = 85
        old.close()

        val db = openAppDatabase()
        // There is no version check here; reading through the DAO opens the database and so runs
        // the migrations from 85.
        val items = db.lineItemsDao().getAll()
        assertEquals(1, items.size)
        assertEquals(1, items[0]!!.isNewItem)
        // Inserted as the integer 3 and read back as the double 3.0.
        assertEquals(3.0, items[0]!!.itemQuantity, 0.0)
        db.close()
    }

    /** A stored tracking point reads back with the previous point's time, which the upload sends as previousTime. */
    @Test
    fun trackingPointKeepsThePreviousPointsTime() {
        val db = openAppDatabase()
        val tracking = LocationTrackingRepositoryImpl(context, unusedApi(), db)
        // Times are plain longs: the point at 2000 keeps 1000 as the time of the point before it.
        tracking.saveTrackingRecord(TrackingRecord().apply { currentTime = 2_000L; previousTime = 1_000L })
        // With only one record stored, the latest record is that one.
        assertEquals(1_000L, tracking.getLatestTrackingRecord()!!.previousTime)
        db.close()
    }

    /** Feedback stored for two clubbed stops and then edited reads back as edited. */
    @Test
    fun editedFeedbackOfClubbedStopsIsStored() {
        val db = openAppDatabase()
        val feedback = FeedbackRepositoryImpl(context, unusedApi(), db)
        // Both entries share shipmentId 3 and differ only by stop, so stops 7 and 8 stand for the
        // clubbed pair.
        fun entry(location: Long, comment: String) = Feedback().apply {
            shipmentLocationId = location; shipmentId = 3; customerName = "Ana"; customerComments = comment; rating = 4f
        }
        feedback.saveFeedbackList(listOf(entry(7, "Late"), entry(8, "Late")))
        // The update reports true and replaces both comments, and each stop is then read back on
        // its own by shipmentLocationId.
        assertEquals(true, feedback.updateFeedbackList(listOf(entry(7, "On time"), entry(8, "On time"))))
        assertEquals(listOf("On time", "On time"), listOf(7L, 8L).map { feedback.getFeedback(it)!!.customerComments })
        db.close()
    }

    /** A form the checkout asks about that was never stored for the stop reads as none. */
    @Test
    fun formNotStoredForTheStopReadsAsNone() {
        val db = openAppDatabase()
        // Nothing is stored before this lookup, so the database holds no form for any stop.
        assertNull(FormStatusRepositoryImpl(context, unusedApi(), db).getFormStatusWithFormId(5, "DELIVERY", "F-1"))
        db.close()
    }

    /**
     * Any call on this proxy throws UnsupportedOperationException, so a repository that reached
     * the server during these tests would fail them.
     */
    private fun unusedApi() = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiDataSource::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ApiDataSource
}
