package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

/**
 * Each migration rebuilds one table under a new schema in four steps: create a backup table, copy
 * rows into it, drop the old table, then rename the backup into the old name.
 */
@Module
class DatabaseModule {

    /**
     * Moves TABLE_COMPLETED_ORDER to a 56-column layout. It expects the old table to have the 38
     * columns named in the SELECT; if one is missing, the SELECT fails before the drop and the old
     * table stays in place.
     */
    fun migrateCompletedOrderTable(db: SupportDatabase) {
        try {
            // IF NOT EXISTS keeps a backup table left from an earlier run as it is, schema and
            // rows included. Rows copied next replace any of its rows that share a
            // shipmentLocationId.
            db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_COMPLETED_ORDER_BACKUP  \n" +
                        "            ( shipmentLocationId INTEGER NOT NULL , shipmentDetailsId INTEGER NOT NULL , deliveryOrder TEXT , locationStatusCd TEXT , \n" +
                        "            capacityInUnits INTEGER , capacityInVolume REAL , capacityInWeight REAL , serviceTimeInMins INTEGER , \n" +
                        "            startTimeWindow INTEGER DEFAULT 0 , endTimeWindow INTEGER DEFAULT 0 , packageValue REAL, \n" +
                        "            shipmentOrderTypeCd TEXT , startDt TEXT , endDt TEXT , deliveryTypeCd TEXT , \n" +
                        "            paymentType TEXT , originClientNodeId INTEGER , destClientNodeId INTEGER , clientNodeName TEXT , \n" +
                        "            clientShipmentId TEXT , clientBranchId INTEGER , clientNodeId INTEGER , address TEXT , \n" +
                        "            latitude REAL DEFAULT 0.0 , longitude REAL DEFAULT 0.0 , clientNodePhone TEXT , orderType TEXT, \n" +
                        "            timestamp TEXT , completeOrderTimestamp TEXT , eta TEXT , orderSequence INTEGER , \n" +
                        "            isPartialDeliveryAllowedFl TEXT , calculatedEndDate TEXT , nodeMobileNumbers TEXT , packageStatusCd TEXT , \n" +
                        "            noOfAttempts INTEGER , locationCustomFormCount INTEGER , noOfAttemptsForCustomForm INTEGER, \n" +
                        "            clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n" +
                        "            packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', apartment TEXT DEFAULT '', \n" +
                        "            streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', state TEXT DEFAULT '', country TEXT DEFAULT '', \n" +
                        "            packageWeight REAL NOT NULL DEFAULT 0.0, cashAmount REAL NOT NULL DEFAULT 0.0, \n" +
                        "            estimatedDeliveryFee REAL NOT NULL DEFAULT 0.0, deliveryType TEXT DEFAULT '', \n" +
                        "\t        PRIMARY KEY(shipmentLocationId)) "
            )
            // Only the 38 columns up to noOfAttemptsForCustomForm are copied. The other 18,
            // clientName through deliveryType, take their declared defaults: '' for text and 0 or
            // 0.0 for numbers. Under OR REPLACE, a NULL read into a NOT NULL column that has a
            // default is stored as that default. A NULL shipmentDetailsId has no default to fall
            // back on and aborts the statement.
            db.executeSql(
                "INSERT OR REPLACE INTO TABLE_COMPLETED_ORDER_BACKUP(shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd,\n" +
                        "             capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMins, startTimeWindow, endTimeWindow, packageValue,\n" +
                        "             shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, originClientNodeId, destClientNodeId, clientNodeName,\n" +
                        "             clientShipmentId, clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone, orderType,\n" +
                        "             timestamp, completeOrderTimestamp, eta, orderSequence, isPartialDeliveryAllowedFl, calculatedEndDate, nodeMobileNumbers, packageStatusCd,\n" +
                        "             noOfAttempts, locationCustomFormCount, noOfAttemptsForCustomForm)\n" +
                        "             SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd,\n" +
                        "             capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMins, startTimeWindow, endTimeWindow, packageValue,\n" +
                        "             shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, originClientNodeId, destClientNodeId, clientNodeName,\n" +
                        "             clientShipmentId, clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone, orderType,\n" +
                        "             timestamp, completeOrderTimestamp, eta, orderSequence, isPartialDeliveryAllowedFl, calculatedEndDate, nodeMobileNumbers, packageStatusCd,\n" +
                        "             noOfAttempts, locationCustomFormCount, noOfAttemptsForCustomForm FROM TABLE_COMPLETED_ORDER"
            )
            // The drop follows the copy so the rows already sit in the backup table before the old
            // one goes. It precedes the rename because the rename target name has to be free.
            db.executeSql("DROP TABLE TABLE_COMPLETED_ORDER")
            // If this step fails, the copied rows stay under TABLE_COMPLETED_ORDER_BACKUP and no
            // table named TABLE_COMPLETED_ORDER remains.
            db.executeSql("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
        } catch (e: SQLiteException) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }

    /**
     * There is no try block here, so an SQLiteException from any step propagates to the caller.
     */
    fun migrateTrackingDataTable(db: SupportDatabase) {
        // currentLocationTime is the primary key, so source rows sharing a time collapse into one
        // under INSERT OR REPLACE. Without an ORDER BY, which of them survives is not fixed.
        // Columns that are NOT NULL with no default, such as latitude or locationSource, make the
        // copy abort on a NULL source value.
        db.executeSql("CREATE TABLE IF NOT EXISTS TABLE_TRACKING_DATA_BACKUP  \n" +
                "            (currentLocationTime INTEGER NOT NULL, latitude REAL  NOT NULL, longitude REAL NOT NULL, \n" +
                "            batteryLevel REAL NOT NULL, speed REAL  NOT NULL, \n" +
                "            distanceFromLastLoc REAL  NOT NULL, locationSource TEXT  NOT NULL, dateFormat TEXT  NOT NULL, \n" +
                "            accuracy REAL NOT NULL, altitude REAL  NOT NULL, bearing REAL  NOT NULL, hasAccuracy TEXT NOT NULL, \n" +
                "            hasBearing TEXT NOT NULL, hasSpeed TEXT NOT NULL, lastLatitude REAL NOT NULL DEFAULT 0.0, \n" +
                "            lastLongitude REAL NOT NULL DEFAULT 0.0, isFirstPoint TEXT NOT NULL DEFAULT '0', prevLocationTime INTEGER NOT NULL DEFAULT 0, \n" +
                "            phoneSignalStrength INTEGER NOT NULL DEFAULT -1, isGSM TEXT NOT NULL DEFAULT '0', networkType TEXT NOT NULL DEFAULT '0', \n" +
                "            isNetworkMetered TEXT NOT NULL DEFAULT '0', mobileDataNetworkType TEXT NOT NULL DEFAULT '0', appStatus TEXT NOT NULL DEFAULT '0', \n" +
                "            acceleration1 REAL NOT NULL DEFAULT 0.0, acceleration2 REAL NOT NULL DEFAULT 0.0, acceleration3 REAL NOT NULL DEFAULT 0.0, \n" +
                "            acceleration4 REAL NOT NULL DEFAULT 0.0, acceleration5 REAL NOT NULL DEFAULT 0.0, bootElapsedTime INTEGER NOT NULL DEFAULT -1, \n" +
                "            fixElapsedTime INTEGER NOT NULL DEFAULT -1, fixEpochTime INTEGER NOT NULL DEFAULT -1, \n" +
                "            PRIMARY KEY(currentLocationTime)) ")
        // Values map by position, not by name: the nth SELECT column fills the nth listed column,
        // so both lists must stay in the same order. The old uppercase names are renamed here. For
        // example, CURRENT_LOCATION_TIME lands in currentLocationTime and LOCATION_FIX_TIME in
        // fixEpochTime. acceleration4 and acceleration5 come last in both lists.
        db.executeSql("INSERT OR REPLACE INTO TABLE_TRACKING_DATA_BACKUP (currentLocationTime, latitude, longitude, batteryLevel, speed, " +
                "distanceFromLastLoc, locationSource, " +
                "dateFormat, accuracy, altitude, bearing, hasAccuracy, hasBearing, hasSpeed, lastLatitude, lastLongitude, isFirstPoint, prevLocationTime, " +
                "phoneSignalStrength, isGSM, networkType," +
                " isNetworkMetered, mobileDataNetworkType, appStatus, acceleration1, acceleration2, acceleration3, bootElapsedTime, fixElapsedTime," +
                " fixEpochTime, acceleration4, acceleration5) \n" +
                "        SELECT CURRENT_LOCATION_TIME, TRACKING_LATITUDE, TRACKING_LONGITUDE, BATTERY_LEVEL, SPEED, DISTANCE_FROM_LAST_LOCATION, LOCATION_SOURCE, " +
                "DATE_1_FORMAT, ACCURACY, ALTITUCDE, BEARING, " +
                "HAS_ACCURACY, HAS_BEARING, HAS_SPEED, LAST_LATITUDE, LAST_LONGITUDE, IS_FIRST_POINT_FL, " +
                "PREVIOUS_LOCATION_TIME, PHONE_SIGNAL_STRENGTH, " +
                "IS_GSM, NETWORK_TYPE, IS_NETWORK_METERED, MOBILE_DATA_NETWORK_TYPE, APP_STATUS, " +
                "accleration1, accleration2, accleration3, BOOT_ELAPSED_TIME," +
                " FIX_ELAPSED_TIME, LOCATION_FIX_TIME, accleration4, accleration5 FROM TABLE_TRACKING_DATA ")
        db.executeSql("DROP TABLE TABLE_TRACKING_DATA ")
        db.executeSql("ALTER TABLE TABLE_TRACKING_DATA_BACKUP RENAME TO TABLE_TRACKING_DATA ")
    }

    /**
     * Same four steps as migrateCompletedOrderTable. It expects the old table to already hold the
     * 18 columns added there, clientName through deliveryType.
     */
    fun migrateCompletedOrderWithAwbNumber(db: SupportDatabase) {
        try {
            db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_COMPLETED_ORDER_BACKUP  \n" +
                        "            ( shipmentLocationId INTEGER NOT NULL , shipmentDetailsId INTEGER NOT NULL , deliveryOrder TEXT , locationStatusCd TEXT , \n" +
                        "            capacityInUnits INTEGER , capacityInVolume REAL , capacityInWeight REAL , serviceTimeInMins INTEGER , \n" +
                        "            startTimeWindow INTEGER DEFAULT 0 , endTimeWindow INTEGER DEFAULT 0 , packageValue REAL, \n" +
                        "            shipmentOrderTypeCd TEXT , startDt TEXT , endDt TEXT , deliveryTypeCd TEXT , \n" +
                        "            paymentType TEXT , originClientNodeId INTEGER , destClientNodeId INTEGER , clientNodeName TEXT , \n" +
                        "            clientShipmentId TEXT , clientBranchId INTEGER , clientNodeId INTEGER , address TEXT , \n" +
                        "            latitude REAL DEFAULT 0.0 , longitude REAL DEFAULT 0.0 , clientNodePhone TEXT , orderType TEXT, \n" +
                        "            timestamp TEXT , completeOrderTimestamp TEXT , eta TEXT , orderSequence INTEGER , \n" +
                        "            isPartialDeliveryAllowedFl TEXT , calculatedEndDate TEXT , nodeMobileNumbers TEXT , packageStatusCd TEXT , \n" +
                        "            noOfAttempts INTEGER , locationCustomFormCount INTEGER , noOfAttemptsForCustomForm INTEGER, \n" +
                        "            clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n" +
                        "            packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', apartment TEXT DEFAULT '', \n" +
                        "            streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', state TEXT DEFAULT '', country TEXT DEFAULT '', \n" +
                        "            packageWeight REAL NOT NULL DEFAULT 0.0, cashAmount REAL NOT NULL DEFAULT 0.0, \n" +
                        "            estimatedDeliveryFee REAL NOT NULL DEFAULT 0.0, deliveryType TEXT DEFAULT '', awbNumber TEXT DEFAULT '',\n" +
                        "\t        PRIMARY KEY(shipmentLocationId)) "
            )
            // All 56 existing columns are copied, so only the new awbNumber starts as ''.
            db.executeSql(
                "INSERT OR REPLACE INTO TABLE_COMPLETED_ORDER_BACKUP(shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd,\n" +
                        "             capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMins, startTimeWindow, endTimeWindow, packageValue,\n" +
                        "             shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, originClientNodeId, destClientNodeId, clientNodeName,\n" +
                        "             clientShipmentId, clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone, orderType,\n" +
                        "             timestamp, completeOrderTimestamp, eta, orderSequence, isPartialDeliveryAllowedFl, calculatedEndDate, nodeMobileNumbers, packageStatusCd,\n" +
                        "             noOfAttempts, locationCustomFormCount, noOfAttemptsForCustomForm, clientName, deliveryLocationType, branchName, noOfItems, packageVolume,\n" +
                        "             addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, packageWeight, cashAmount, estimatedDeliveryFee,\n" +
                        "             deliveryType)\n" +
                        "             SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd,\n" +
                        "             capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMins, startTimeWindow, endTimeWindow, packageValue,\n" +
                        "             shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, originClientNodeId, destClientNodeId, clientNodeName,\n" +
                        "             clientShipmentId, clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone, orderType,\n" +
                        "             timestamp, completeOrderTimestamp, eta, orderSequence, isPartialDeliveryAllowedFl, calculatedEndDate, nodeMobileNumbers, packageStatusCd,\n" +
                        "             noOfAttempts, locationCustomFormCount, noOfAttemptsForCustomForm, clientName, deliveryLocationType, branchName, noOfItems, packageVolume,\n" +
                        "             addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, packageWeight, cashAmount, estimatedDeliveryFee,\n" +
                        "             deliveryType FROM TABLE_COMPLETED_ORDER"
            )
            db.executeSql("DROP TABLE TABLE_COMPLETED_ORDER")
            db.executeSql("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
        } catch (e: SQLiteException) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }

    /**
     * There is no try block here either, so failures reach the caller. If the old table lacks one
     * of the selected columns, the SELECT fails before the drop.
     */
    fun migrateTripHistoryTable(db: SupportDatabase) {
        // The type name Double gives the column REAL affinity under SQLite's type-name rules,
        // because it contains "DOUB".
        db.executeSql("CREATE TABLE IF NOT EXISTS TABLE_TRIP_HISTORY_BACKUP \n" +
                "                (tripHistoryId INTEGER NOT NULL, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL, \n" +
                "                orderCount INTEGER NOT NULL, tripEstimatedDistance Double NOT NULL, tripName TEXT DEFAULT '', PRIMARY KEY(tripHistoryId))")
        // tripName is not copied, so every migrated trip gets ''. Old names map by position, for
        // example TRIP_NO_OF_SHIPMENT to orderCount and TRIP_TOTAL_DISTANCE to
        // tripEstimatedDistance.
        db.executeSql("INSERT OR REPLACE INTO TABLE_TRIP_HISTORY_BACKUP (tripHistoryId, startDate, \n" +
                "            endDate, orderCount, tripEstimatedDistance)\n" +
                "            SELECT TRIP_HISTORY_ID, TRIP_HISTORY_START_DATE, TRIP_HISTORY_END_DATE, TRIP_NO_OF_SHIPMENT, \n" +
                "            TRIP_TOTAL_DISTANCE FROM TABLE_TRIP_HISTORY")
        db.executeSql("DROP TABLE  TABLE_TRIP_HISTORY")
        db.executeSql("ALTER TABLE TABLE_TRIP_HISTORY_BACKUP RENAME TO TABLE_TRIP_HISTORY")
    }


    /**
     * Expects awbNumber in the old table and builds the 58-column layout, with serviceTypeDesc
     * added last.
     */
    fun migrateCompletedOrderWithServiceType(db: SupportDatabase) {
        try {
            db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_COMPLETED_ORDER_BACKUP  \n" +
                        "            ( shipmentLocationId INTEGER NOT NULL , shipmentDetailsId INTEGER NOT NULL , deliveryOrder TEXT , locationStatusCd TEXT , \n" +
                        "            capacityInUnits INTEGER , capacityInVolume REAL , capacityInWeight REAL , serviceTimeInMins INTEGER , \n" +
                        "            startTimeWindow INTEGER DEFAULT 0 , endTimeWindow INTEGER DEFAULT 0 , packageValue REAL, \n" +
                        "            shipmentOrderTypeCd TEXT , startDt TEXT , endDt TEXT , deliveryTypeCd TEXT , \n" +
                        "            paymentType TEXT , originClientNodeId INTEGER , destClientNodeId INTEGER , clientNodeName TEXT , \n" +
                        "            clientShipmentId TEXT , clientBranchId INTEGER , clientNodeId INTEGER , address TEXT , \n" +
                        "            latitude REAL DEFAULT 0.0 , longitude REAL DEFAULT 0.0 , clientNodePhone TEXT , orderType TEXT, \n" +
                        "            timestamp TEXT , completeOrderTimestamp TEXT , eta TEXT , orderSequence INTEGER , \n" +
                        "            isPartialDeliveryAllowedFl TEXT , calculatedEndDate TEXT , nodeMobileNumbers TEXT , packageStatusCd TEXT , \n" +
                        "            noOfAttempts INTEGER , locationCustomFormCount INTEGER , noOfAttemptsForCustomForm INTEGER, \n" +
                        "            clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n" +
                        "            packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', apartment TEXT DEFAULT '', \n" +
                        "            streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', state TEXT DEFAULT '', country TEXT DEFAULT '', \n" +
                        "            packageWeight REAL NOT NULL DEFAULT 0.0, cashAmount REAL NOT NULL DEFAULT 0.0, \n" +
                        "            estimatedDeliveryFee REAL NOT NULL DEFAULT 0.0, deliveryType TEXT DEFAULT '', awbNumber TEXT DEFAULT '', serviceTypeDesc TEXT DEFAULT '',\n" +
                        "\t        PRIMARY KEY(shipmentLocationId)) "
            )
            // All 57 existing columns, awbNumber included, are copied, so only serviceTypeDesc
            // starts as ''.
            db.executeSql(
                "INSERT OR REPLACE INTO TABLE_COMPLETED_ORDER_BACKUP(shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd,\n" +
                        "             capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMins, startTimeWindow, endTimeWindow, packageValue,\n" +
                        "             shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, originClientNodeId, destClientNodeId, clientNodeName,\n" +
                        "             clientShipmentId, clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone, orderType,\n" +
                        "             timestamp, completeOrderTimestamp, eta, orderSequence, isPartialDeliveryAllowedFl, calculatedEndDate, nodeMobileNumbers, packageStatusCd,\n" +
                        "             noOfAttempts, locationCustomFormCount, noOfAttemptsForCustomForm, clientName, deliveryLocationType, branchName, noOfItems, packageVolume,\n" +
                        "             addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, packageWeight, cashAmount, estimatedDeliveryFee,\n" +
                        "             deliveryType, awbNumber)\n" +
                        "             SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd,\n" +
                        "             capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMins, startTimeWindow, endTimeWindow, packageValue,\n" +
                        "             shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, originClientNodeId, destClientNodeId, clientNodeName,\n" +
                        "             clientShipmentId, clientBranchId, clientNodeId, address, latitude, longitude, clientNodePhone, orderType,\n" +
                        "             timestamp, completeOrderTimestamp, eta, orderSequence, isPartialDeliveryAllowedFl, calculatedEndDate, nodeMobileNumbers, packageStatusCd,\n" +
                        "             noOfAttempts, locationCustomFormCount, noOfAttemptsForCustomForm, clientName, deliveryLocationType, branchName, noOfItems, packageVolume,\n" +
                        "             addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, packageWeight, cashAmount, estimatedDeliveryFee,\n" +
                        "             deliveryType, awbNumber FROM TABLE_COMPLETED_ORDER"
            )
            db.executeSql("DROP TABLE TABLE_COMPLETED_ORDER")
            db.executeSql("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
        } catch (e: SQLiteException) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().recordMessage(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }
}
