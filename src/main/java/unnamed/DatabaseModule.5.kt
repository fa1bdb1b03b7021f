package unnamed

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module

// Database schema migrations for the shipment location, aggregated orders view and alert status tables.
@Module
class DatabaseModule {

    // Rebuilds TABLE_SHIPMENT_LOCATION with the isOtpGenerated and sendVerificationCd columns
    fun migrateShipmentLocationWithOtpColumns(db: SupportSQLiteDatabase) {
        try {
            // The table is rebuilt in four steps: create the copy, fill it, drop the original,
            // then rename. The original is dropped only after its rows are copied. Rows then keep
            // their shipmentLocationId primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP \n        (shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, \n        locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, \n        serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  \n        etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, \n        startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, \n        destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, \n        clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n        clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, \n        eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, \n        isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, \n        isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, \n        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, movementType TEXT DEFAULT '', \n        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', \n        clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n        noOfAttempts INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', \n        apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', \n        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', \n            addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER DEFAULT 0, sendVerificationCd INTEGER DEFAULT 1,\n        PRIMARY KEY(shipmentLocationId))")

            // The column list and the SELECT list match by position, not by name, so a column
            // added to one must go at the same place in the other. Columns left out of both,
            // isOtpGenerated and sendVerificationCd, get their defaults of 0 and 1 on every copied
            // row.
            db.execSQL("INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP\n        (shipmentLocationId, \n        shipmentDetailsId, \n        deliveryOrder, \n        locationStatusCd, \n        capacityInUnits, \n        capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority, \n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes) \n        SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority,\n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes FROM TABLE_SHIPMENT_LOCATION")
            db.execSQL("DROP TABLE TABLE_SHIPMENT_LOCATION")
            db.execSQL("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (exception: SQLiteException) {
            // If the exception has no message, message!! throws NullPointerException out of this
            // catch block, and recordException and the log call are skipped.
            CrashReporter.getInstance().logMessage(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            // A caught failure is not rethrown, so the caller carries on whether or not the rename
            // ran.
            Logger.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        } catch (exception: IllegalStateException) {
            CrashReporter.getInstance().logMessage(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }

    fun recreateAggregatedOrdersView(db: SupportSQLiteDatabase) {
        // With no IF EXISTS, this throws when the view is missing. Nothing in this method catches
        // it.
        db.execSQL("DROP VIEW VIEW_AGGREGATED_ORDERS")
        // There is one row per clientNodeId, deliveryTypeCd and orderState group. For example,
        // three open stops at one node with the same type and state give shipmentCount 3, and
        // deliveryOrder is the smallest of the three. The other plain columns come from one row of
        // the group, not always the one with the lowest deliveryOrder. Rows in the four listed
        // statuses are left out of the view. minTime is a MIN over TEXT values, so rows are
        // ordered by string comparison of calculatedEndDt.
        db.execSQL("CREATE VIEW IF NOT EXISTS `VIEW_AGGREGATED_ORDERS` AS SELECT shipmentDetailsId, shipmentLocationId, MIN(CAST(deliveryOrder AS INTEGER)) AS deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, capacityInWeight, startTimeWindow, endTimeWindow, etaWithoutServiceTime, packageValue, serviceTimeInMinutes, startDt, endDt, originClientNodeId, destClientNodeId, deliveryType, shipmentOrderTypeCd, clientShipmentId, paymentType, clientBranchId, clientNodeId, address, latitude, longitude, orderType, clientNodeName, clientNodePhone, calculatedEndDt, awbNumber, orderNo, nodeMobileNumbers, deliveryTypeCd, packageStatusCd, shipmentNotes, packageWeight, estimatedDeliveryfee, isPartialDeliveryAllowedFl, MIN(calculatedEndDt) AS minTime, COUNT(1) AS shipmentCount, orderState, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType, branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, pincode, priority, timeWindowConfirmedBy, manifestId, addressNotes, serviceTypeDesc FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd NOT IN ('DELIVERED', 'NOTDELIVERED', 'NOTPICKEDUP', 'PICKEDUP') GROUP BY clientNodeId, deliveryTypeCd, orderState ORDER BY minTime, deliveryOrder")
    }

    /**
     * This reads isOtpGenerated and sendVerificationCd from TABLE_SHIPMENT_LOCATION, so it only
     * works on a table that already has those columns.
     */
    fun migrateShipmentLocationWithResendCounts(db: SupportSQLiteDatabase) {
        // Migrate table SHIPMENT_LOCATION with columns customerResendCount & branchResendCount
        try {
            // Here isOtpGenerated and sendVerificationCd become NOT NULL. The new
            // customerResendCount and branchResendCount columns start at 1 for every copied row.
            db.execSQL("CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP \n        (shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, \n        locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, \n        serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  \n        etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, \n        startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, \n        destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, \n        clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n        clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, \n        eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, \n        isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, \n        isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, \n        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, movementType TEXT DEFAULT '', \n        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', \n        clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n        noOfAttempts INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', \n        apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', \n        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', \n        addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER NOT NULL DEFAULT 0, sendVerificationCd INTEGER NOT NULL DEFAULT 1, customerResendCount INTEGER NOT NULL DEFAULT 1,\n        branchResendCount INTEGER NOT NULL DEFAULT 1,    \n        PRIMARY KEY(shipmentLocationId))")
            // Under INSERT OR REPLACE, a NULL copied into a NOT NULL column that has a default
            // takes that default, so a NULL isOtpGenerated becomes 0 and a NULL sendVerificationCd
            // becomes 1. A NULL in a NOT NULL column with no default, such as orderNo, fails as a
            // constraint error and lands in the SQLiteException catch below.
            db.execSQL("INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP\n        (shipmentLocationId, \n        shipmentDetailsId, \n        deliveryOrder, \n        locationStatusCd, \n        capacityInUnits, \n        capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority, \n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd) \n        SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority,\n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd FROM TABLE_SHIPMENT_LOCATION")
            // The drop runs only after the copy succeeds. If the copy throws, the original table
            // stays as it was.
            db.execSQL("DROP TABLE TABLE_SHIPMENT_LOCATION")
            db.execSQL("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (exception: SQLiteException) {
            CrashReporter.getInstance().logMessage(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        } catch (exception: IllegalStateException) {
            CrashReporter.getInstance().logMessage(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }

    // Migration for geofence alert status table
    fun migrateAlertStatusTable(db: SupportSQLiteDatabase) {
        // This method has no try/catch, so any SQL error here goes back to the caller. Because
        // shipmentLocationId is declared INTEGER and is the only primary key column, it stands for
        // the rowid. A NULL id copied in is therefore given a new rowid instead of being stored as
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS ALERT_STATUS_BACKUP  \n            (shipmentLocationId INTEGER, shipmentDetailsId INTEGER, clientShipmentId TEXT, clientNodeId TEXT, \n            latitude REAL, longitude REAL, shipmentOrderTypeCd TEXT, deliveryTypeCd TEXT, \n\t        locationStatusCd TEXT, geofenceAlertStatus INTEGER, PRIMARY KEY( shipmentLocationId )) ")
        // With no column list, values map by position onto the backup table's declared column
        // order. For example, SHIPMENT_ID fills shipmentDetailsId and GEOFENCE_ALERT_STATUS fills
        // geofenceAlertStatus. If two source rows share a SHIPMENT_LOCATION_ID, the one copied
        // last is kept.
        db.execSQL("INSERT OR REPLACE INTO ALERT_STATUS_BACKUP SELECT SHIPMENT_LOCATION_ID, SHIPMENT_ID,  \n            CLIENT_SHIPMENT_ID, CLIENT_NODE_ID, LATITUDE, LONGITUDE, SHIPMENT_ORDER_TYPE_CD, DELIVERY_TYPE_CD, LOCATION_STATUS_CD, \n            GEOFENCE_ALERT_STATUS FROM TABLE_ALERT_STATUS ")
        db.execSQL("DROP TABLE TABLE_ALERT_STATUS ")
        // After the rename, the table has camelCase column names in place of the uppercase ones
        // read above. Later queries on TABLE_ALERT_STATUS must use the new names.
        db.execSQL("ALTER TABLE ALERT_STATUS_BACKUP RENAME TO TABLE_ALERT_STATUS ")
    }
}
