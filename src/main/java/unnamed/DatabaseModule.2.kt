package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

/**
 * Each migration rebuilds one table in four steps: create a backup table, copy the rows into it,
 * drop the original, and rename the backup to the original name. None of them opens a transaction,
 * so whether a failed step can be rolled back depends on the caller.
 */
@Module
class DatabaseModule {

    /**
     * Copies the language rows from the upper-case column names into camel-case columns.
     * clientRefMasterId is both UNIQUE and the primary key, so a duplicate id can only keep one
     * row.
     */
    fun migrateLanguageTable(db: SqlDatabase) {
        // IF NOT EXISTS keeps any backup table left by an earlier interrupted run, and that
        // table's schema is used as it stands. The INSERT OR REPLACE that follows then overwrites
        // rows with matching keys instead of failing on them.
        val query = "CREATE TABLE IF NOT EXISTS TABLE_LANGUAGE_BACKUP  \n" +
                "            (clientRefMasterId INTEGER UNIQUE  NOT NULL, clientRefMasterType TEXT NOT NULL, \n" +
                "            clientRefMasterCd TEXT  NOT NULL, isDeleteFlag TEXT  NOT NULL, languageName TEXT NOT NULL,\n" +
                "\t        PRIMARY KEY(clientRefMasterId)) "
        db.executeSql(query)

        // With OR REPLACE, a source row whose id already exists replaces the earlier row. A NULL
        // in a NOT NULL column that has no default still aborts the statement.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_LANGUAGE_BACKUP(clientRefMasterId, clientRefMasterType, \n" +
                "            clientRefMasterCd, isDeleteFlag, languageName) SELECT CLIENT_REF_MASTER_ID, CLIENT_REF_MASTER_TYPE, \n" +
                "            CLIENT_REF_MASTER_CD, IS_DELETE_FL, LANGUAGE_NAME FROM TABLE_LANGUAGE"
        db.executeSql(queryInsert)

        // The drop has to come after the copy, because the copy reads from this table. It has to
        // come before the rename, because the rename fails while a table with the target name
        // still exists.
        val queryDrop = "DROP TABLE TABLE_LANGUAGE "
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_LANGUAGE_BACKUP RENAME TO TABLE_LANGUAGE"
        db.executeSql(query1)
    }

    /**
     * Moves line items from the LINE_* column names to camel-case names. The four update-status
     * and dimension columns gain NOT NULL DEFAULT 0.
     */
    fun migrateLineItemTableV1(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_LINE_ITEM_BACKUP (shipmentLineItemId INTEGER NOT NULL, \n" +
                "                statusCdLineItem TEXT NOT NULL, shipmentDetailsIdInLineItem INTEGER NOT NULL, itemCd TEXT NOT NULL,\n" +
                "                itemName TEXT NOT NULL, itemPrice REAL NOT NULL, itemQuantity INTEGER NOT NULL, itemActualQuantity INTEGER NOT NULL, \n" +
                "                shipmentCrateMappingId INTEGER  NOT NULL, \n" +
                "                itemType TEXT, itemBarcode TEXT, itemWeight TEXT, loadedQuantity INTEGER NOT NULL , \n" +
                "                unloadedQuantity INTEGER NOT NULL , itemCrateMappingCode TEXT NOT NULL, \n" +
                "                updatedLoadedQtyStatus INTEGER NOT NULL DEFAULT 0, updatedUnloadedQtyStatus INTEGER NOT NULL DEFAULT 0, \n" +
                "                length REAL NOT NULL DEFAULT 0, width REAL NOT NULL DEFAULT 0, height REAL NOT NULL DEFAULT 0, weight REAL NOT NULL DEFAULT 0, \n" +
                "                PRIMARY KEY(shipmentLineItemId))"
        db.executeSql(query)

        // There is no column list here, so values go in by position. The 21 selected columns must
        // stay in the same order as the 21 columns declared above, and adding a column on only one
        // side makes the insert fail.
        val queryInsert =
                "INSERT OR REPLACE INTO TABLE_LINE_ITEM_BACKUP SELECT LINE_ITEM_ID, LINE_ITEM_STATUS_CODE, \n" +
                        "            LINE_SHIPMENT_DETAILS_ID, LINE_ITEM_CODE, LINE_ITEM_NAME, LINE_ITEM_PRICE, LINE_ITEM_QTY, \n" +
                        "            LINE_ITEM_ACTUAL_QTY, LINE_CRATE_SHIPMENT_MAPPING_ID, LINE_ITEM_TYPE, LINE_ITEM_BARCODE, \n" +
                        "            LINE_ITEM_WEIGHT, LINE_CRATE_LOADED_QTY, LINE_CRATE_UNLOADED_QTY, LINE_ITEM_CRATE_CODE, \n" +
                        "            LINE_ITEM_QTY_UPDATED_LOAD, LINE_ITEM_QTY_UPDATED_UNLOAD, LENGTH, WIDTH, HEIGHT, WEIGHT FROM TABLE_LINE_ITEM"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LINE_ITEM"
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_LINE_ITEM_BACKUP RENAME TO TABLE_LINE_ITEM"
        db.executeSql(query1)
    }

    /**
     * Adds isNewItem. Otherwise it reads and writes the same camel-case names, so it expects the
     * earlier line-item migration to have run already.
     */
    fun migrateLineItemTableV2(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_LINE_ITEM_BACKUP (\n" +
                "            shipmentLineItemId INTEGER NOT NULL, \n" +
                "            statusCdLineItem TEXT NOT NULL, \n" +
                "            shipmentDetailsIdInLineItem INTEGER NOT NULL, \n" +
                "            itemCd TEXT NOT NULL,\n" +
                "            itemName TEXT NOT NULL,\n" +
                "            itemPrice REAL NOT NULL, \n" +
                "            itemQuantity INTEGER NOT NULL, \n" +
                "            itemActualQuantity INTEGER NOT NULL, \n" +
                "            shipmentCrateMappingId INTEGER  NOT NULL, \n" +
                "            itemType TEXT, \n" +
                "            itemBarcode TEXT, \n" +
                "            itemWeight TEXT, \n" +
                "            loadedQuantity INTEGER NOT NULL , \n" +
                "            unloadedQuantity INTEGER NOT NULL , \n" +
                "            itemCrateMappingCode TEXT NOT NULL, \n" +
                "            updatedLoadedQtyStatus INTEGER NOT NULL DEFAULT 0,\n" +
                "            updatedUnloadedQtyStatus INTEGER NOT NULL DEFAULT 0, \n" +
                "            length REAL NOT NULL DEFAULT 0, \n" +
                "            width REAL NOT NULL DEFAULT 0,\n" +
                "            height REAL NOT NULL DEFAULT 0, \n" +
                "            weight REAL NOT NULL DEFAULT 0, \n" +
                "            isNewItem INTEGER NOT NULL DEFAULT 0, \n" +
                "                PRIMARY KEY(shipmentLineItemId))"
        db.executeSql(query)

        // isNewItem is left out of the column list, so every copied row takes its default of 0.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_LINE_ITEM_BACKUP \n" +
                "            (shipmentLineItemId, \n" +
                "            statusCdLineItem, \n" +
                "            shipmentDetailsIdInLineItem,\n" +
                "            itemCd, \n" +
                "            itemName, \n" +
                "            itemPrice, \n" +
                "            itemQuantity, \n" +
                "            itemActualQuantity, \n" +
                "            shipmentCrateMappingId, \n" +
                "            itemType, \n" +
                "            itemBarcode,\n" +
                "            itemWeight, \n" +
                "            loadedQuantity, \n" +
                "            unloadedQuantity, \n" +
                "            itemCrateMappingCode, \n" +
                "            updatedLoadedQtyStatus, \n" +
                "            updatedUnloadedQtyStatus,\n" +
                "            length, \n" +
                "            width, \n" +
                "            height, \n" +
                "            weight) SELECT \n" +
                "            shipmentLineItemId, \n" +
                "            statusCdLineItem, \n" +
                "            shipmentDetailsIdInLineItem,\n" +
                "            itemCd, \n" +
                "            itemName, \n" +
                "            itemPrice, \n" +
                "            itemQuantity, \n" +
                "            itemActualQuantity, \n" +
                "            shipmentCrateMappingId, \n" +
                "            itemType, \n" +
                "            itemBarcode,\n" +
                "            itemWeight, \n" +
                "            loadedQuantity, \n" +
                "            unloadedQuantity, \n" +
                "            itemCrateMappingCode, \n" +
                "            updatedLoadedQtyStatus, \n" +
                "            updatedUnloadedQtyStatus,\n" +
                "            length, \n" +
                "            width, \n" +
                "            height, \n" +
                "            weight \n" +
                "             FROM TABLE_LINE_ITEM"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LINE_ITEM"
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_LINE_ITEM_BACKUP RENAME TO TABLE_LINE_ITEM"
        db.executeSql(query1)
    }


    /**
     * Changes itemQuantity, itemActualQuantity, loadedQuantity and unloadedQuantity from INTEGER
     * to REAL. This lets the quantities hold fractions.
     */
    fun migrateLineItemTableV3(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_LINE_ITEM_BACKUP (\n" +
                "            shipmentLineItemId INTEGER NOT NULL, \n" +
                "            statusCdLineItem TEXT NOT NULL, \n" +
                "            shipmentDetailsIdInLineItem INTEGER NOT NULL, \n" +
                "            itemCd TEXT NOT NULL,\n" +
                "            itemName TEXT NOT NULL,\n" +
                "            itemPrice REAL NOT NULL, \n" +
                "            itemQuantity REAL NOT NULL, \n" +
                "            itemActualQuantity REAL NOT NULL, \n" +
                "            shipmentCrateMappingId INTEGER  NOT NULL, \n" +
                "            itemType TEXT, \n" +
                "            itemBarcode TEXT, \n" +
                "            itemWeight TEXT, \n" +
                "            loadedQuantity REAL NOT NULL , \n" +
                "            unloadedQuantity REAL NOT NULL , \n" +
                "            itemCrateMappingCode TEXT NOT NULL, \n" +
                "            updatedLoadedQtyStatus INTEGER NOT NULL DEFAULT 0,\n" +
                "            updatedUnloadedQtyStatus INTEGER NOT NULL DEFAULT 0, \n" +
                "            length REAL NOT NULL DEFAULT 0, \n" +
                "            width REAL NOT NULL DEFAULT 0,\n" +
                "            height REAL NOT NULL DEFAULT 0, \n" +
                "            weight REAL NOT NULL DEFAULT 0, \n" +
                "            isNewItem INTEGER NOT NULL DEFAULT 0, \n" +
                "                PRIMARY KEY(shipmentLineItemId))"

        db.executeSql(query)

        // Because of REAL column affinity, stored integers are converted when they are copied, so
        // a quantity of 3 becomes 3.0. isNewItem is not in the column list, so every row gets 0,
        // whatever it held before.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_LINE_ITEM_BACKUP \n" +
                "            (shipmentLineItemId, \n" +
                "            statusCdLineItem, \n" +
                "            shipmentDetailsIdInLineItem,\n" +
                "            itemCd, \n" +
                "            itemName, \n" +
                "            itemPrice, \n" +
                "            itemQuantity, \n" +
                "            itemActualQuantity, \n" +
                "            shipmentCrateMappingId, \n" +
                "            itemType, \n" +
                "            itemBarcode,\n" +
                "            itemWeight, \n" +
                "            loadedQuantity, \n" +
                "            unloadedQuantity, \n" +
                "            itemCrateMappingCode, \n" +
                "            updatedLoadedQtyStatus, \n" +
                "            updatedUnloadedQtyStatus,\n" +
                "            length, \n" +
                "            width, \n" +
                "            height, \n" +
                "            weight) SELECT \n" +
                "            shipmentLineItemId, \n" +
                "            statusCdLineItem, \n" +
                "            shipmentDetailsIdInLineItem,\n" +
                "            itemCd, \n" +
                "            itemName, \n" +
                "            itemPrice, \n" +
                "            itemQuantity, \n" +
                "            itemActualQuantity, \n" +
                "            shipmentCrateMappingId, \n" +
                "            itemType, \n" +
                "            itemBarcode,\n" +
                "            itemWeight, \n" +
                "            loadedQuantity, \n" +
                "            unloadedQuantity, \n" +
                "            itemCrateMappingCode, \n" +
                "            updatedLoadedQtyStatus, \n" +
                "            updatedUnloadedQtyStatus,\n" +
                "            length, \n" +
                "            width, \n" +
                "            height, \n" +
                "            weight \n" +
                "             FROM TABLE_LINE_ITEM"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LINE_ITEM"
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_LINE_ITEM_BACKUP RENAME TO TABLE_LINE_ITEM"
        db.executeSql(query1)
    }

    /**
     * key_id becomes accessId, which is also the primary key. The backup table name is used
     * exactly as written by the rename below and by the later menu-access migration.
     */
    fun migrateMenuAccessTableV1(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS MENU_ACCESSS_BACKUP \n" +
                "            ( accessId INTEGER NOT NULL, defaultAccessName TEXT NOT NULL, accessDescription TEXT NOT NULL,    \n" +
                "            accessSequence INTEGER NOT NULL, isScreenAccess INTEGER NOT NULL, isMandatoryFlag TEXT NOT NULL, \n" +
                "            PRIMARY KEY(accessId)) "
        db.executeSql(query)

        val queryInsert = "INSERT OR REPLACE INTO MENU_ACCESSS_BACKUP(\n" +
                "            accessId, defaultAccessName, accessDescription, accessSequence, isScreenAccess, isMandatoryFlag) \n" +
                "            SELECT key_id, DEFAULT_ACCESS_NAME, ACCESS_DESCRIPTION, ACCESS_SEQUENCE, IS_SCREEN_ACCESS,\n" +
                "            IS_MANDATORY_FL FROM TABLE_MOBILE_MENU_ACCESS"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_MOBILE_MENU_ACCESS "
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE MENU_ACCESSS_BACKUP RENAME TO TABLE_MOBILE_MENU_ACCESS"
        db.executeSql(query1)
    }

    fun migrateMenuAccessTableV2(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS MENU_ACCESSS_BACKUP \n" +
                "            ( accessId INTEGER NOT NULL, defaultAccessName TEXT NOT NULL, accessDescription TEXT NOT NULL,    \n" +
                "            accessSequence INTEGER NOT NULL, isScreenAccess INTEGER NOT NULL, isMandatoryFlag TEXT NOT NULL, additionalDetails TEXT,\n" +
                "            PRIMARY KEY(accessId)) "
        db.executeSql(query)

        // additionalDetails is not copied and has no default, so it is NULL in every migrated row.
        val queryInsert = "INSERT OR REPLACE INTO MENU_ACCESSS_BACKUP(\n" +
                "            accessId, defaultAccessName, accessDescription, accessSequence, isScreenAccess, isMandatoryFlag) \n" +
                "            SELECT accessId, defaultAccessName, accessDescription, accessSequence, isScreenAccess, isMandatoryFlag FROM TABLE_MOBILE_MENU_ACCESS"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_MOBILE_MENU_ACCESS "
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE MENU_ACCESSS_BACKUP RENAME TO TABLE_MOBILE_MENU_ACCESS"
        db.executeSql(query1)
    }

    fun migrateMetricConversionTable(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_METRIC_CONVERSION_BACKUP  \n" +
                "            (id INTEGER NOT NULL, conversionUnits TEXT NOT NULL, precision INTEGER NOT NULL, \n" +
                "            conversionMultiplier REAL NOT NULL, \n" +
                "            PRIMARY KEY(id)) "
        db.executeSql(query)

        // SELECT * matches columns by position, not by name. The source table must have exactly
        // these four columns in this order: id, conversionUnits, precision, conversionMultiplier.
        // A different column count raises SQLiteException.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_METRIC_CONVERSION_BACKUP SELECT * FROM TABLE_METRIC_CONVERSION"

        db.executeSql(queryInsert)
        val queryDrop = "DROP TABLE TABLE_METRIC_CONVERSION "
        db.executeSql(queryDrop)
        val query1 = "ALTER TABLE TABLE_METRIC_CONVERSION_BACKUP RENAME TO TABLE_METRIC_CONVERSION"
        db.executeSql(query1)
    }

    /**
     * Moves odometer history from the OD_* column names to camel-case names. The start fields are
     * NOT NULL, and the end fields stay nullable for trips that are still open.
     */
    fun migrateOdometerHistoryTableV1(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_HISTORY_BACKUP (odometerId INTEGER NOT NULL, \n" +
                "                startTripId INTEGER NOT NULL, endTripId INTEGER, startReading REAL NOT NULL, endReading REAL, \n" +
                "                startLatitude REAL NOT NULL, startLongitude REAL NOT NULL, endLatitude REAL, endLongitude REAL, \n" +
                "                startTime INTEGER NOT NULL, endTime INTEGER, startAddress TEXT, endAddress TEXT, \n" +
                "                PRIMARY KEY(odometerId))"
        db.executeSql(query)

        // The values are positional, so the 13 selected columns must line up with the declared
        // order, with latitude before longitude.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_HISTORY_BACKUP SELECT ODOMETER_ID, START_TRIP_ID, \n" +
                "            END_TRIP_ID, OD_START_READING, OD_END_READING, OD_START_LATITUDE, OD_START_LONGITUDE, \n" +
                "            OD_END_LATITUDE, OD_END_LONGITUDE, OD_START_TIME, OD_END_TIME, OD_START_ADDR, \n" +
                "            OD_END_ADDR FROM TABLE_ODOMETER_HISTORY"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_ODOMETER_HISTORY"
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_ODOMETER_HISTORY_BACKUP RENAME TO TABLE_ODOMETER_HISTORY"
        db.executeSql(query1)
    }

    /**
     * Adds tripName. All four steps sit inside the try block, so a failure is logged and not
     * rethrown, and the caller carries on as if the migration had succeeded.
     */
    fun migrateOdometerHistoryTableV2(db: SqlDatabase) {
        try {
            val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_HISTORY_BACKUP (odometerId INTEGER NOT NULL, \n" +
                    "                startTripId INTEGER NOT NULL, endTripId INTEGER, startReading REAL NOT NULL, endReading REAL, \n" +
                    "                startLatitude REAL NOT NULL, startLongitude REAL NOT NULL, endLatitude REAL, endLongitude REAL, \n" +
                    "                startTime INTEGER NOT NULL, endTime INTEGER, startAddress TEXT, endAddress TEXT, tripName TEXT DEFAULT '', \n" +
                    "                PRIMARY KEY(odometerId))"
            db.executeSql(query)

            // tripName is not copied, so every existing row gets the column default.
            val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_HISTORY_BACKUP(odometerId, startTripId, endTripId, \n" +
                    "            startReading, endReading, startLatitude, startLongitude, endLatitude, endLongitude, startTime, \n" +
                    "            endTime, startAddress, endAddress)\n" +
                    "            SELECT odometerId, startTripId, endTripId, startReading, endReading, startLatitude, startLongitude, endLatitude, \n" +
                    "            endLongitude, startTime, endTime, startAddress, endAddress FROM TABLE_ODOMETER_HISTORY"
            db.executeSql(queryInsert)

            val queryDrop = "DROP TABLE TABLE_ODOMETER_HISTORY"
            db.executeSql(queryDrop)

            val query1 = "ALTER TABLE TABLE_ODOMETER_HISTORY_BACKUP RENAME TO TABLE_ODOMETER_HISTORY"
            db.executeSql(query1)
        } catch (exception: SQLiteException) {
            CrashReporter.getInstance().log(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger3.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        } catch (exception: IllegalStateException) {
            CrashReporter.getInstance().log(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger3.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }

    /**
     * Maps the legacy names to camel-case names (key_id to id, DELIVERYMEDIUM_ID to
     * deliveryMediumId, and so on). All coordinates and times are stored as TEXT.
     */
    fun migrateOdometerStatusTableV1(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_STATUS_BACKUP (id INTEGER NOT NULL, \n" +
                "            serverId TEXT NOT NULL, startTripId TEXT, endTripId TEXT, tripStartStatus TEXT, \n" +
                "            tripEndStatus TEXT, \n" +
                "            deliveryMediumId TEXT NOT NULL, odometerStartReading TEXT NOT NULL, odometerEndReading TEXT, \n" +
                "            startLongitude TEXT NOT NULL, startLatitude TEXT NOT NULL, endLongitude TEXT, endLatitude TEXT, \n" +
                "            startTime TEXT NOT NULL, endTime TEXT, \n" +
                "            PRIMARY KEY(id))"
        db.executeSql(query)

        // The declared order puts longitude before latitude, so START_LONG and START_LAT must be
        // selected in that order. Swapping them would store each value in the other column without
        // any error.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_STATUS_BACKUP SELECT key_id, SERVER_ID, START_TRIP_ID, \n" +
                "        END_TRIP_ID, TRIP_START_STATUS, TRIP_END_STATUS, DELIVERYMEDIUM_ID, START_READING, \n" +
                "        END_READING, START_LONG, START_LAT, END_LONG, END_LAT, START_TIME, END_TIME FROM TABLE_ODOMETER_STATUS"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_ODOMETER_STATUS"
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_ODOMETER_STATUS_BACKUP RENAME TO TABLE_ODOMETER_STATUS"
        db.executeSql(query1)
    }

    /**
     * First tries the copy from the camel-case column names. If those columns do not exist, the
     * insert fails before the DROP, so the original table is still there for the fallback.
     */
    fun migrateOdometerStatusTableV2(db: SqlDatabase) {
        try {
            val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_STATUS_BACKUP (id INTEGER NOT NULL, \n" +
                    "                serverId TEXT NOT NULL, startTripId TEXT, endTripId TEXT, tripStartStatus TEXT, \n" +
                    "                tripEndStatus TEXT, \n" +
                    "                deliveryMediumId TEXT NOT NULL, odometerStartReading TEXT NOT NULL, odometerEndReading TEXT, \n" +
                    "                startLongitude TEXT NOT NULL, startLatitude TEXT NOT NULL, endLongitude TEXT, endLatitude TEXT, \n" +
                    "                startTime TEXT NOT NULL, endTime TEXT, \n" +
                    "                PRIMARY KEY(id))"
            // The backup schema here is identical to the one in the earlier odometer-status
            // migration. That lets the fallback reuse this table through IF NOT EXISTS.
            db.executeSql(query)

            val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_STATUS_BACKUP SELECT id, serverId, startTripId, \n" +
                    "            endTripId, tripStartStatus, tripEndStatus, deliveryMediumId, odometerStartReading, \n" +
                    "            odometerEndReading, startLongitude, startLatitude, endLongitude, endLatitude, startTime, endTime FROM TABLE_ODOMETER_STATUS"
            db.executeSql(queryInsert)

            val queryDrop = "DROP TABLE TABLE_ODOMETER_STATUS"
            db.executeSql(queryDrop)

            val query1 = "ALTER TABLE TABLE_ODOMETER_STATUS_BACKUP RENAME TO TABLE_ODOMETER_STATUS"
            db.executeSql(query1)
        } catch (exception: SQLiteException) {
            // Fall back to migrating from the legacy column names
            migrateOdometerStatusTableV1(db)
            // This runs only after the fallback returns. If the fallback throws, nothing is logged
            // here and the exception leaves this method, because a catch block does not cover
            // exceptions raised inside its sibling catch blocks.
            CrashReporter.getInstance().log(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger3.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        } catch (exception: IllegalStateException) {
            CrashReporter.getInstance().log(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger3.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }

    /**
     * Moves the odometer rows from the upper-case names to camel-case names. SYNC_COMPLETE is
     * copied into syncStatus.
     */
    fun migrateOdometerTable(db: SqlDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_BACKUP (id INTEGER NOT NULL, \n" +
                "                tripStatus TEXT, tripId INTEGER DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n" +
                "                odometerReading REAL NOT NULL DEFAULT 0, currentTime TEXT NOT NULL, currentTimeInMS INTEGER NOT NULL DEFAULT 0, \n" +
                "                imagePath TEXT, odometerId TEXT NOT NULL, \n" +
                "                odometerServerId INTEGER DEFAULT 0, syncStatus INTEGER NOT NULL DEFAULT 0, \n" +
                "                PRIMARY KEY(id))"
        db.executeSql(query)

        // tripId is not in the column list, so every row gets 0. Under OR REPLACE, a NULL
        // LATITUDE, LONGITUDE, ODO_READING or CURRENT_TIME_IN_MS is stored as 0, because those
        // columns have a default. A NULL CURRENT_TIME or ODOMETER_ID aborts the copy, because
        // those columns have none.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_BACKUP(id,tripStatus,latitude, longitude, \n" +
                "            odometerReading, currentTime, currentTimeInMS, imagePath, odometerId, odometerServerId, syncStatus ) SELECT ODO_KEY_ID, TRIP_STATUS, \n" +
                "            LATITUDE, LONGITUDE, ODO_READING, CURRENT_TIME, CURRENT_TIME_IN_MS, \n" +
                "            IMAGE_PATH, ODOMETER_ID, ODOMETER_SERVER_ID, SYNC_COMPLETE FROM TABLE_ODOMETER"
        db.executeSql(queryInsert)

        val queryDrop = "DROP TABLE TABLE_ODOMETER"
        db.executeSql(queryDrop)

        val query1 = "ALTER TABLE TABLE_ODOMETER_BACKUP RENAME TO TABLE_ODOMETER"
        db.executeSql(query1)
    }

}
