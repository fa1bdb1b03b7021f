package unnamed

import android.content.Context
import android.os.Debug
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

// Table migration and backup helpers, the Room database provider, and the providers of the migration steps.
@Module
object DatabaseModule {

    /**
     * SQLite's ALTER TABLE cannot change column types or constraints, so the table is rebuilt as a
     * backup copy, the old table is dropped, and the copy is renamed. The copy must run before the
     * drop, and the rename after it, because the names would clash.
     */
    fun migrateCratesWithRealUnits(db: SupportSQLiteDatabase) {
        // loadedUnits and unloadedUnits are REAL here, so fractional unit counts fit. Existing
        // integer values are copied unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, \n            shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, \n            crateWeight REAL, \n            crateCd TEXT, \n            crateType TEXT, \n            crateLocation TEXT, \n            noOfUnits REAL NOT NULL, \n            statusCd TEXT NOT NULL, \n            loadedUnits REAL NOT NULL, \n            unloadedUnits REAL NOT NULL, \n            isNewCrate INTEGER NOT NULL DEFAULT 0, \n               PRIMARY KEY(crateShipmentMappingId)) ")
        // isNewCrate is not in the column list, so every copied row gets its default of 0. If a
        // NULL reaches a NOT NULL column with no default, such as noOfUnits, REPLACE cannot
        // substitute a value and the statement aborts.
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP(crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits) \n            SELECT \n            crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits \n               FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * tripName is not copied, so every migrated trip gets ''.
     */
    fun migrateTripHistory(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_TRIP_HISTORY_BACKUP \n            (tripHistoryId INTEGER NOT NULL, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL, \n            orderCount INTEGER NOT NULL, tripEstimatedDistance Double NOT NULL, \n            tripName TEXT DEFAULT '', PRIMARY KEY(tripHistoryId))")
        db.execSQL("INSERT OR REPLACE INTO TABLE_TRIP_HISTORY_BACKUP (tripHistoryId, startDate, \n            endDate, orderCount, tripEstimatedDistance) SELECT tripHistoryId, startDate, endDate, \n            orderCount, tripEstimatedDistance FROM TABLE_TRIP_HISTORY")
        db.execSQL("DROP TABLE  TABLE_TRIP_HISTORY")
        db.execSQL("ALTER TABLE TABLE_TRIP_HISTORY_BACKUP RENAME TO TABLE_TRIP_HISTORY")
    }

    fun createExceptionDetailsTable(db: SupportSQLiteDatabase) {
        // The composite key lets one raisedExceptionId hold one row per exceptionStageValue.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_EXCEPTION_DETAILS (raisedExceptionId INTEGER NOT NULL DEFAULT 0 , \n                moduleName TEXT NOT NULL DEFAULT '' , moduleId INTEGER DEFAULT 0 , orderNo TEXT NOT NULL DEFAULT '', manifestId TEXT NOT NULL DEFAULT '' , exceptionGroupId TEXT NOT NULL DEFAULT '' , \n                exceptionCode TEXT NOT NULL DEFAULT '' , exceptionName TEXT NOT NULL DEFAULT '' , exceptionMessage TEXT NOT NULL DEFAULT '' , exceptionType TEXT NOT NULL DEFAULT '' , \n                exceptionStage TEXT DEFAULT '' , exceptionStatus TEXT NOT NULL DEFAULT '' , exceptionStageValue TEXT NOT NULL DEFAULT '' , \n                currentMilestoneId INTEGER DEFAULT 0 , \n                PRIMARY KEY(raisedExceptionId, exceptionStageValue))")
        db.execSQL("INSERT INTO TABLE_EXCEPTION_DETAILS (raisedExceptionId, moduleName, moduleId, orderNo, manifestId, exceptionGroupId, exceptionCode, exceptionName, exceptionMessage, exceptionType, exceptionStage, exceptionStatus, exceptionStageValue, currentMilestoneId")
    }

    /**
     * There is no column list, so values map by position from the old upper-case columns onto the
     * new camelCase ones. The SELECT must keep the same 11 columns in the same order as the
     * CREATE.
     */
    fun migrateCratesBasic(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, crateWeight REAL, crateCd TEXT, crateType TEXT, \n            crateLocation TEXT, noOfUnits REAL NOT NULL, statusCd TEXT NOT NULL, \n            loadedUnits INTEGER NOT NULL, unloadedUnits INTEGER NOT NULL, PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP SELECT CRATE_SHIPMENT_MAPPING_ID, SHIPMENT_DETAILS_ID,  \n            CRATE_AMOUNT, CRATE_WEIGHT, CRATE_CD, CRATE_TYPE, CRATE_LOCATION, NO_OF_UNITS, STATUS_CD, \n            LOADED_UNITS, UNLOADED_UNITS FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES ")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * The source already uses camelCase names, and the mapping is still positional. INSERT OR
     * REPLACE keeps only the last row for a duplicate crateShipmentMappingId.
     */
    fun migrateCratesMappingIds(db: SupportSQLiteDatabase) {

        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, crateWeight REAL, crateCd TEXT, crateType TEXT, \n            crateLocation TEXT, noOfUnits REAL NOT NULL, statusCd TEXT NOT NULL, \n            loadedUnits INTEGER NOT NULL, unloadedUnits INTEGER NOT NULL, PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP SELECT crateShipmentMappingId, shipmentDetailsIdInCrate,  \n            crateAmount, crateWeight, crateCd, crateType, crateLocation, noOfUnits, statusCd, \n            loadedUnits, unloadedUnits FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES ")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * This matches migrateCratesWithRealUnits except that the unit counts are INTEGER. Room checks
     * the rebuilt table against the entity, so use the variant that matches the target version.
     */
    fun migrateCratesWithFlag(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, \n            shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, \n            crateWeight REAL, \n            crateCd TEXT, \n            crateType TEXT, \n            crateLocation TEXT, \n            noOfUnits REAL NOT NULL, \n            statusCd TEXT NOT NULL, \n            loadedUnits INTEGER NOT NULL, \n            unloadedUnits INTEGER NOT NULL, \n            isNewCrate INTEGER NOT NULL DEFAULT 0, \n               PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP(crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits) \n            SELECT \n            crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits \n               FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * The mapping is positional, for example DB_NAME to displayName and CLIENT_LOGO_URL to
     * logoImagePath. The columns that are not copied (productDomain, the aws* and fBase* fields)
     * start as ''.
     */
    fun migrateLogin(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS LOGIN_BACKUP \n                (userId INTEGER NOT NULL, clientId  INTEGER NOT NULL, userName TEXT NOT NULL, \n                clientBranchId  INTEGER NOT NULL, clientBranchName TEXT, customerGeofenceRadius INTEGER, \n                lowBatteryThreshold REAL DEFAULT 15, merchantKey TEXT, \n                deviceType TEXT, captureSignature TEXT, clientName TEXT, \n                phoneNumber TEXT, currency TEXT, clientMobileNumber TEXT, displayName TEXT, \n                logoImagePath TEXT, locale TEXT NOT NULL, productDomain TEXT NOT NULL DEFAULT '', awsRegion TEXT NOT NULL DEFAULT '', \n                awsPoolID TEXT NOT NULL DEFAULT '', awsBucket TEXT NOT NULL DEFAULT '', fBaseApplicationID TEXT NOT NULL DEFAULT '', \n                fBaseApiKey TEXT NOT NULL DEFAULT '', fBaseProjectId TEXT NOT NULL DEFAULT '', fBaseDatabaseUrl TEXT NOT NULL DEFAULT '', \n                fBaseStorageBucket TEXT NOT NULL DEFAULT '', fBaseGcmSenderId TEXT NOT NULL DEFAULT '', \n                fBaseCrashlyticsApiKey TEXT NOT NULL DEFAULT '', PRIMARY KEY(userId))")
        // lowBatteryThreshold is copied explicitly, so a NULL source value stays NULL and is not
        // replaced by 15. A NULL in userName or locale aborts the migration, because those columns
        // have no default.
        db.execSQL("INSERT OR REPLACE INTO LOGIN_BACKUP(userId, clientId, userName, clientBranchId, clientBranchName, \n        customerGeofenceRadius, lowBatteryThreshold, merchantKey, deviceType, captureSignature, clientName, phoneNumber, \n        currency, clientMobileNumber, displayName, logoImagePath, locale ) SELECT USER_ID, CLIENT_ID, USER_NAME, USER_BRANCH_ID, \n        USER_BRANCH_NAME, USER_GEOFENCE_RADIUS, USER_BATTERY_ALERT_THRESHOLD, USER_MERCHANT_KEY, USER_DEVICE_TYPE,   \n        USER_CAPTURE_SIGNATURE, USER_CLIENT_NAME, PHONE_NUMBER, USER_CURRENCY, CLIENT_NUMBER, DB_NAME, \n        CLIENT_LOGO_URL, LOCALE FROM TABLE_LOGIN")
        db.execSQL("DROP TABLE TABLE_LOGIN")
        db.execSQL("ALTER TABLE LOGIN_BACKUP RENAME TO TABLE_LOGIN")
    }

    fun createContactNumberTable(db: SupportSQLiteDatabase) {

        // IF NOT EXISTS makes this a no-op when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_CONTACT_NUMBER \n                (clientNodeId INTEGER NOT NULL, contactNumber TEXT, PRIMARY KEY(clientNodeId)) ")
    }

    /**
     * moduleName is not copied, so migrated rows get ''.
     */
    fun migrateCustomFields(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_CUSTOM_FIELDS_BACKUP  \n                (shipmentLocationId INTEGER NOT NULL , shipmentDetailsId INTEGER NOT NULL, customFieldData TEXT NOT NULL, \n                localisationStatus INTEGER, moduleName TEXT NOT NULL DEFAULT '', PRIMARY KEY(shipmentLocationId)) ")
        db.execSQL("INSERT OR REPLACE INTO TABLE_CUSTOM_FIELDS_BACKUP(shipmentLocationId, shipmentDetailsId, \n                customFieldData, localisationStatus) SELECT shipmentLocationId, shipmentDetailsId, \n                customFieldData, localisationStatus FROM TABLE_CUSTOM_FIELDS ")
        db.execSQL("DROP TABLE TABLE_CUSTOM_FIELDS ")
        db.execSQL("ALTER TABLE TABLE_CUSTOM_FIELDS_BACKUP RENAME TO TABLE_CUSTOM_FIELDS ")
    }

    @Provides
    @Singleton
    fun provideAppDatabase(
        context: Context,
        migrations: Set<@JvmSuppressWildcards Migration>
    ): AppDatabase {
        // The file name identifies the stored data. Changing it opens a new, empty database.
        val builder = Room.databaseBuilder(context, AppDatabase::class.java, "TrackAPack")
            .addMigrations(*migrations.toTypedArray())
            .fallbackToDestructiveMigration()
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
        // Main-thread queries are allowed only while no debugger is attached. With a debugger
        // attached, Room throws on main-thread database access.
        if (!Debug.isDebuggerConnected()) {
            builder.allowMainThreadQueries()
        }
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideMigrationA(): Migration = Migration1To65()

    @Provides
    @Singleton
    fun provideMigrationB(): Migration = Migration65To66()

    @Provides
    @Singleton
    fun provideMigrationC(): Migration = Migration66To67()

    @Provides
    @Singleton
    fun provideMigrationD(): Migration = Migration67To68()

    @Provides
    @Singleton
    fun provideMigrationE(): Migration = Migration68To69()

    @Provides
    @Singleton
    fun provideMigrationF(): Migration = Migration69To70()

    @Provides
    @Singleton
    fun provideMigrationG(): Migration = Migration70To71()

    @Provides
    @Singleton
    fun provideMigrationH(): Migration = Migration71To72()

    @Provides
    @Singleton
    fun provideMigrationI(): Migration = Migration72To73()

    @Provides
    @Singleton
    fun provideMigrationJ(): Migration = Migration73To74()

    @Provides
    @Singleton
    fun provideMigrationK(): Migration = Migration74To75()

    @Provides
    @Singleton
    fun provideMigrationL(): Migration = Migration75To76()

    @Provides
    @Singleton
    fun provideMigrationM(): Migration = Migration76To77()

    @Provides
    @Singleton
    fun provideMigrationN(): Migration = Migration77To78()

    @Provides
    @Singleton
    fun provideMigrationO(): Migration = Migration78To79()

    @Provides
    @Singleton
    fun provideMigrationP(): Migration = Migration79To80()

    @Provides
    @Singleton
    fun provideMigrationQ(): Migration = Migration80To81()

    @Provides
    @Singleton
    fun provideMigrationR(): Migration = DatabaseMigration81To82()

    @Provides
    @Singleton
    fun provideMigrationS(): Migration = DatabaseMigration82To83()

    @Provides
    @Singleton
    fun provideMigrationT(): Migration = DatabaseMigration83To84()

    @Provides
    @Singleton
    fun provideMigrationU(): Migration = DatabaseMigration84To85()

    @Provides
    @Singleton
    fun provideMigrationV(): Migration = DatabaseMigration85To86()

    @Provides
    @Singleton
    fun provideMigrationW(): Migration = DatabaseMigration86To87()

    @Provides
    @Singleton
    fun provideMigrationX(): Migration = DatabaseMigration87To88()

    @Provides
    @Singleton
    fun provideMigrationY(): Migration = DatabaseMigration88To89()

    @Provides
    @Singleton
    fun provideMigrationZ(): Migration = DatabaseMigration89To90()
}
