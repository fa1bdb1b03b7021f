package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

/**
 * Each migration copies rows into a backup table with the target schema, drops the old table, then
 * renames the backup to the old name.
 */
@Module
class DatabaseModule {

    // Rebuilds TABLE_SHIPMENT_LOCATION through a backup table; failures are reported instead of thrown.
    fun migrateShipmentLocation2(db: SqlDatabase) {
        // All four statements share one try, so a failure at any step skips the remaining ones.
        // After a failed INSERT, the old table is still intact and the backup table is left
        // behind.
        try {
            // IF NOT EXISTS reuses a backup table left by an earlier failed run without checking
            // its columns. INSERT OR REPLACE then overwrites leftover rows that share a
            // shipmentLocationId.
            db.executeSql(
                    "CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP \n        " +
                            "(shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, \n        " +
                            "locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, \n        " +
                            "serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  \n        " +
                            "etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, \n        " +
                            "startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, \n        " +
                            "destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, \n        " +
                            "clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n        " +
                            "clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, \n        " +
                            "eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, \n        " +
                            "isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, \n        " +
                            "isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, \n        " +
                            "orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, " +
                            "movementType TEXT DEFAULT '', \n        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', \n        " +
                            "clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', " +
                            "noOfItems INTEGER NOT NULL DEFAULT 0, \n        noOfAttempts INTEGER NOT NULL DEFAULT 0, " +
                            "packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', \n        " +
                            "apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', " +
                            "city TEXT DEFAULT '', \n        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', " +
                            "timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', \n        addressNotes TEXT DEFAULT '', " +
                            "isOtpGenerated INTEGER NOT NULL DEFAULT 0, sendVerificationCd INTEGER NOT NULL DEFAULT 1, " +
                            "customerResendCount INTEGER NOT NULL DEFAULT 1,\n        branchResendCount INTEGER NOT NULL DEFAULT 1, " +
                            "shipperName TEXT DEFAULT '', isRelayed INTEGER NOT NULL DEFAULT 0,\n        PRIMARY KEY(shipmentLocationId))"
            )

            // The column list leaves out isRelayed, so every copied row gets its DEFAULT 0 instead
            // of any value the old table held. Columns pair with the SELECT below by position, not
            // by name, so both lists must change together and in the same order. A NULL in any NOT
            // NULL target column aborts the whole statement with SQLiteException.
            db.executeSql(
                    "INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP\n        (shipmentLocationId, \n        " +
                            "shipmentDetailsId, \n        deliveryOrder, \n        locationStatusCd, \n        " +
                            "capacityInUnits, \n        capacityInVolume, \n        capacityInWeight, \n        " +
                            "serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        " +
                            "etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        " +
                            "startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        " +
                            "originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        " +
                            "clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, " +
                            "\n        latitude, \n        longitude, \n        clientNodePhone, \n        " +
                            "orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        " +
                            "eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, " +
                            "\n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, " +
                            "\n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, " +
                            "\n        isP2P, \n        priority, \n        awbNumber, \n        orderNo, " +
                            "\n        serviceTypeDesc, \n        packageWeight, \n        " +
                            "estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        " +
                            "branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        " +
                            "landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd, \n        " +
                            "customerResendCount,branchResendCount, shipperName) \n        " +
                            "SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, " +
                            "capacityInVolume, \n        " +
                            "capacityInWeight, \n        " +
                            "serviceTimeInMinutes, \n        " +
                            "startTimeWindow, \n        " +
                            "endTimeWindow, \n        " +
                            "etaWithoutServiceTime, \n        " +
                            "packageValue, \n        " +
                            "shipmentOrderTypeCd, \n        " +
                            "startDt, \n        " +
                            "endDt, \n        " +
                            "deliveryTypeCd, \n        " +
                            "paymentType, \n        " +
                            "originClientNodeId, \n        " +
                            "destClientNodeId, \n        " +
                            "clientNodeName, \n        " +
                            "clientShipmentId, \n        " +
                            "clientBranchId, \n        " +
                            "clientNodeId, \n        " +
                            "address, \n        " +
                            "latitude, \n        " +
                            "longitude, \n        " +
                            "clientNodePhone, \n        " +
                            "orderType, \n        " +
                            "timeStamp, \n        " +
                            "completedOrderTimeStamp, \n        " +
                            "eta, \n        " +
                            "orderSequence, \n        " +
                            "packageStatusCd, \n        " +
                            "calculatedEndDt, \n        " +
                            "isPartialDeliveryAllowedFl, \n        " +
                            "shipmentNotes, \n        " +
                            "deliveryType, \n        " +
                            "nodeMobileNumbers, \n        " +
                            "isOrderProcessed, \n        " +
                            "orderState, \n        " +
                            "isP2P, \n        " +
                            "priority,\n        " +
                            "awbNumber, \n        " +
                            "orderNo, \n        " +
                            "serviceTypeDesc, \n        " +
                            "packageWeight, \n        " +
                            "estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        " +
                            "branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        " +
                            "landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd, customerResendCount, \n        " +
                            "branchResendCount, shipperName FROM TABLE_SHIPMENT_LOCATION"
            )
            // The drop runs only after the copy has succeeded, so a failed copy never loses the
            // source rows.
            db.executeSql("DROP TABLE TABLE_SHIPMENT_LOCATION")
            // After the rename, the rebuilt table takes the original name and keeps the backup's
            // schema and defaults.
            db.executeSql("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (e: SQLiteException) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger3.error("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger3.error("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }

    }

    /**
     * Rebuilds TABLE_CLIENT_PROPERTIES with id as the primary key. Nothing is caught here, so any
     * SQL error reaches the caller after whichever steps have already run.
     */
    fun migrateClientProperties(db: SqlDatabase) {
        db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_CLIENT_PROPERTIES_BACKUP  \n            " +
                        "( id INTEGER NOT NULL, createdOnDt INTEGER, clientPropertyId INTEGER NOT NULL, clientPropertyMasterId INTEGER NOT NULL, \n\t        " +
                        "clientId INTEGER NOT NULL, propertyKey TEXT NOT NULL, propertyValue TEXT, propertyType TEXT NULL, \n            " +
                        "PRIMARY KEY( id )) "
        )
        // SELECT * copies by position, so the old table must have exactly these 8 columns in this
        // order. A different column count throws SQLiteException. A different order silently
        // stores values in the wrong columns.
        db.executeSql("INSERT OR REPLACE INTO TABLE_CLIENT_PROPERTIES_BACKUP SELECT * FROM TABLE_CLIENT_PROPERTIES ")
        db.executeSql("DROP TABLE TABLE_CLIENT_PROPERTIES ")
        db.executeSql("ALTER TABLE TABLE_CLIENT_PROPERTIES_BACKUP RENAME TO TABLE_CLIENT_PROPERTIES ")
    }

    // Copies the old upper-case columns into the camel-case schema.
    fun migrateShipmentStatus(db: SqlDatabase) {
        // The new schema adds DEFAULT 0 to the alert, bulk-check, wait-time and load-time columns,
        // while the copy below supplies every column explicitly.
        db.executeSql(
                "CREATE TABLE IF NOT EXISTS SHIPMENT_STATUS_BACKUP \n                " +
                        "(shipmentLocationId INTEGER NOT NULL, shipmentDetailsId  INTEGER NOT NULL, \n                " +
                        "cashCollectedStatus INTEGER NOT NULL, actualCashPaidStatus INTEGER NOT NULL, \n               " +
                        " checkInStatus INTEGER NOT NULL, feedbackStatus INTEGER, isOriginAlertSend INTEGER NOT NULL DEFAULT 0, \n                " +
                        "isDestinationAlertSend INTEGER NOT NULL DEFAULT 0, isBulkCheck INTEGER NOT NULL DEFAULT 0, \n                " +
                        "loadedStatus INTEGER, unloadedStatus INTEGER, checkInTime TEXT, locationStatusCd TEXT NOT NULL, " +
                        "\n                cashCollectedMode TEXT, cashCollectedAmount REAL NOT NULL, noOfEsign INTEGER, \n                " +
                        "noOfEpod INTEGER, timeStamp TEXT, notDeliveredReason TEXT, completedOrderTimeStamp TEXT,  " +
                        "\n                actualCashPaid REAL NOT NULL, transactionID TEXT, paymentType TEXT, typeOFDelivery INTEGER NOT NULL, " +
                        "\n                deliveryTypeCd TEXT NOT NULL, otherPaymentDetails TEXT, \n                " +
                        "waitTimeStart INTEGER DEFAULT 0, waitTimeEnd INTEGER DEFAULT 0, \n                " +
                        "loadUnloadTimeStart INTEGER DEFAULT 0, loadUnloadTimeEnd INTEGER DEFAULT 0, \n                " +
                        "PRIMARY KEY(shipmentLocationId)) "
        )

        // There is no target column list, so the 30 source columns map to the 30 backup columns
        // purely by position. For example, SHIPMENT_ID lands in shipmentDetailsId and
        // IS_ORIGIN_ALERT_SENT lands in isOriginAlertSend. Source names must match the old table
        // exactly as spelled, or the SELECT throws.
        db.executeSql(
                "INSERT OR REPLACE INTO SHIPMENT_STATUS_BACKUP SELECT SHIPMENT_LOCATION_ID, SHIPMENT_ID, " +
                        "  \n            CASH_COLLECED_STATUS, ACTUAL_CASH_PAID_STATUS,CHECK_IN_STATUS," +
                        " FEEDBACK_STATUS, \n            IS_ORIGIN_ALERT_SENT, IS_DESTINATION_ALERT_SENT, " +
                        "IS_BULK_CHECK, LOADED_STATUS, UNLOADED_STATUS, " +
                        "\n            CHECKIN_TIME, LOCATION_STATUS_CD, CASH_COLLECTED_MODE, CASH_COLLECED_AMOUNT," +
                        " NUMBER_OF_ESIGNS, " +
                        "\n            NUMBER_OF_EPODS, TIMESTAMP, NOT_DELIVERED_REASON," +
                        " COMPLETE_ORDER_TIMESTAMP, " +
                        "ACTUAL_CASH_PAID, \n            TRANSACTION_ID, PAYMENT_TYPE, " +
                        "TYPE_OF_DELIVERY, DELIVERY_TYPE_CD, \n            OTHER_PAYMENT_DETAILS, " +
                        "WAIT_TIME_START, WAIT_TIME_END, LOAD_UNLOAD_TIME_START,  \n            LOAD_UNLOAD_TIME_END " +
                        "FROM TABLE_SHIPMENT_STATUS"
        )
        // Dropped only after the copy, so a failed SELECT leaves the old upper-case table in
        // place.
        db.executeSql("DROP TABLE TABLE_SHIPMENT_STATUS ")
        // From here on, TABLE_SHIPMENT_STATUS has the camel-case column names that
        // migrateShipmentStatusAddClientNodeId selects from.
        db.executeSql("ALTER TABLE SHIPMENT_STATUS_BACKUP RENAME TO TABLE_SHIPMENT_STATUS")
    }

    /**
     * Rebuilds TABLE_COMPLETED_ORDER with shipmentLocationId as the primary key. Errors are not
     * caught and reach the caller.
     */
    fun migrateCompletedOrder(db: SqlDatabase) {
        db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_COMPLETED_ORDER_BACKUP  \n            " +
                        "( shipmentLocationId INTEGER NOT NULL , shipmentDetailsId INTEGER NOT NULL , deliveryOrder TEXT " +
                        ", locationStatusCd TEXT , \n            " +
                        "capacityInUnits INTEGER , capacityInVolume REAL , capacityInWeight REAL " +
                        ", serviceTimeInMins INTEGER , \n            " +
                        "startTimeWindow INTEGER DEFAULT 0 , endTimeWindow INTEGER DEFAULT 0 , packageValue REAL, \n            " +
                        "shipmentOrderTypeCd TEXT , startDt TEXT , endDt TEXT , deliveryTypeCd TEXT " +
                        ", \n            paymentType TEXT , originClientNodeId INTEGER , destClientNodeId INTEGER " +
                        ", clientNodeName TEXT , \n            " +
                        "clientShipmentId TEXT , clientBranchId INTEGER , clientNodeId INTEGER " +
                        ", address TEXT , \n            " +
                        "latitude REAL DEFAULT 0.0 , longitude REAL DEFAULT 0.0 , clientNodePhone TEXT " +
                        ", orderType TEXT, \n            " +
                        "timestamp TEXT , completeOrderTimestamp TEXT , eta TEXT , orderSequence INTEGER" +
                        " , \n            " +
                        "isPartialDeliveryAllowedFl TEXT , calculatedEndDate TEXT , nodeMobileNumbers TEXT " +
                        ", packageStatusCd TEXT , \n            " +
                        "noOfAttempts INTEGER , locationCustomFormCount INTEGER , noOfAttemptsForCustomForm INTEGER" +
                        ", \n\t        PRIMARY KEY(shipmentLocationId)) "
        )
        // SELECT * requires the old table to have the same 38 columns in the same order as the
        // backup. Only shipmentLocationId and shipmentDetailsId reject NULL here.
        db.executeSql("INSERT OR REPLACE INTO TABLE_COMPLETED_ORDER_BACKUP SELECT * FROM TABLE_COMPLETED_ORDER")
        db.executeSql("DROP TABLE TABLE_COMPLETED_ORDER ")
        db.executeSql("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
    }

    /**
     * Rebuilds TABLE_SHIPMENT_STATUS with an extra clientNodeId column, then fills that column
     * from TABLE_SHIPMENT_LOCATION. It expects the camel-case columns produced by
     * migrateShipmentStatus.
     */
    fun migrateShipmentStatusAddClientNodeId(db: SqlDatabase) {
        // This backup name is shared with migrateShipmentStatus. If a table of that name is still
        // present, IF NOT EXISTS keeps it without the clientNodeId column, and the UPDATE after
        // the rename then fails.
        db.executeSql(
                "CREATE TABLE IF NOT EXISTS SHIPMENT_STATUS_BACKUP \n                " +
                        "(shipmentLocationId INTEGER NOT NULL, shipmentDetailsId  INTEGER NOT NULL, \n                " +
                        "cashCollectedStatus INTEGER NOT NULL, actualCashPaidStatus INTEGER NOT NULL, \n               " +
                        " checkInStatus INTEGER NOT NULL, feedbackStatus INTEGER, isOriginAlertSend INTEGER NOT NULL DEFAULT 0, \n                " +
                        "isDestinationAlertSend INTEGER NOT NULL DEFAULT 0, isBulkCheck INTEGER NOT NULL DEFAULT 0, \n                " +
                        "loadedStatus INTEGER, unloadedStatus INTEGER, checkInTime TEXT, locationStatusCd TEXT NOT NULL, " +
                        "\n                cashCollectedMode TEXT, cashCollectedAmount REAL NOT NULL, noOfEsign INTEGER, \n                " +
                        "noOfEpod INTEGER, timeStamp TEXT, notDeliveredReason TEXT, completedOrderTimeStamp TEXT,  " +
                        "\n                actualCashPaid REAL NOT NULL, transactionID TEXT, paymentType TEXT, typeOFDelivery INTEGER NOT NULL, " +
                        "\n                deliveryTypeCd TEXT NOT NULL, otherPaymentDetails TEXT, \n                " +
                        "waitTimeStart INTEGER DEFAULT 0, waitTimeEnd INTEGER DEFAULT 0, \n                " +
                        "loadUnloadTimeStart INTEGER DEFAULT 0, loadUnloadTimeEnd INTEGER DEFAULT 0, clientNodeId INTEGER DEFAULT 0,\n                " +
                        "PRIMARY KEY(shipmentLocationId)) "
        )

        // clientNodeId is not copied, so every row holds its DEFAULT 0 until the UPDATE below
        // overwrites it.
        db.executeSql("INSERT OR REPLACE INTO SHIPMENT_STATUS_BACKUP(shipmentLocationId,shipmentDetailsId,cashCollectedStatus,\n            " +
                "actualCashPaidStatus,checkInStatus,feedbackStatus,isOriginAlertSend,isDestinationAlertSend,isBulkCheck,\n            " +
                "loadedStatus,unloadedStatus,checkInTime,locationStatusCd,cashCollectedMode,cashCollectedAmount,noOfEsign,\n            " +
                "noOfEpod,timeStamp,notDeliveredReason,completedOrderTimeStamp,actualCashPaid,transactionID,paymentType,\n            " +
                "typeOFDelivery,deliveryTypeCd,otherPaymentDetails,waitTimeStart,waitTimeEnd,loadUnloadTimeStart,\n            " +
                "loadUnloadTimeEnd)\n            " +
                "SELECT shipmentLocationId, shipmentDetailsId,   \n            " +
                "cashCollectedStatus, actualCashPaidStatus,checkInStatus, feedbackStatus, \n            " +
                "isOriginAlertSend, isDestinationAlertSend, isBulkCheck, loadedStatus, unloadedStatus," +
                " \n            checkInTime, locationStatusCd, cashCollectedMode, cashCollectedAmount, noOfEsign, \n            " +
                "noOfEpod, timeStamp, notDeliveredReason, completedOrderTimeStamp, actualCashPaid, \n            " +
                "transactionID, paymentType, typeOFDelivery, deliveryTypeCd,\n            " +
                "otherPaymentDetails, waitTimeStart, waitTimeEnd, loadUnloadTimeStart,\n            " +
                "loadUnloadTimeEnd FROM TABLE_SHIPMENT_STATUS")
        db.executeSql("DROP TABLE TABLE_SHIPMENT_STATUS ")
        // The rename has to come before the UPDATE, which addresses the table by its final name. A
        // status row with no matching shipmentLocationId gets NULL, not 0, because a scalar
        // subquery that finds no row yields NULL.
        db.executeSql("ALTER TABLE SHIPMENT_STATUS_BACKUP RENAME TO TABLE_SHIPMENT_STATUS")
        // Fill the new clientNodeId column from the matching shipment location.
        db.executeSql("UPDATE TABLE_SHIPMENT_STATUS SET clientNodeId = (SELECT " +
                "TABLE_SHIPMENT_LOCATION.clientNodeId FROM TABLE_SHIPMENT_LOCATION " +
                " WHERE TABLE_SHIPMENT_LOCATION.shipmentLocationId = TABLE_SHIPMENT_STATUS.shipmentLocationId)")
    }
}
