package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

// Schema migrations that rebuild the shipment location, alerts and cash collected tables
// by copying the rows into a backup table, dropping the old table and renaming the backup.
@Module
object DatabaseModule {

    // Rebuilds TABLE_SHIPMENT_LOCATION with the resend count columns; errors are reported, not rethrown.
    fun rebuildShipmentLocationTable(db: gf5) {
        // Both exception types are reported through mi1.a() and logged, then the method returns
        // normally, so the caller cannot tell that the rebuild stopped part way.
        try {
            // IF NOT EXISTS reuses a backup table left by an earlier run, keeping whatever schema
            // that table already has.
            db.G("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
        (shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, 
        locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, 
        serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  
        etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, 
        startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, 
        destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, 
        clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, 
        clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, 
        eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, 
        isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, 
        isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, 
        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, movementType TEXT DEFAULT '', 
        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', 
        clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, 
        noOfAttempts INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', 
        apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', 
        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', 
        addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER NOT NULL DEFAULT 0, sendVerificationCd INTEGER NOT NULL DEFAULT 1, customerResendCount INTEGER NOT NULL DEFAULT 1,
        branchResendCount INTEGER NOT NULL DEFAULT 1,    
        PRIMARY KEY(shipmentLocationId))""".trimIndent())

            // The two resend count columns are not copied, so every row copied here gets the
            // column default of 1 for customerResendCount and branchResendCount.
            db.G("""INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP
        (shipmentLocationId, 
        shipmentDetailsId, 
        deliveryOrder, 
        locationStatusCd, 
        capacityInUnits, 
        capacityInVolume, 
        capacityInWeight, 
        serviceTimeInMinutes, 
        startTimeWindow, 
        endTimeWindow, 
        etaWithoutServiceTime, 
        packageValue, 
        shipmentOrderTypeCd, 
        startDt, 
        endDt, 
        deliveryTypeCd, 
        paymentType, 
        originClientNodeId, 
        destClientNodeId, 
        clientNodeName, 
        clientShipmentId, 
        clientBranchId, 
        clientNodeId, 
        address, 
        latitude, 
        longitude, 
        clientNodePhone, 
        orderType, 
        timeStamp, 
        completedOrderTimeStamp, 
        eta, 
        orderSequence, 
        packageStatusCd, 
        calculatedEndDt, 
        isPartialDeliveryAllowedFl, 
        shipmentNotes, 
        deliveryType, 
        nodeMobileNumbers, 
        isOrderProcessed, 
        orderState, 
        isP2P, 
        priority, 
        awbNumber, 
        orderNo, 
        serviceTypeDesc, 
        packageWeight, 
        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,
        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,
        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd) 
        SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, 
        capacityInWeight, 
        serviceTimeInMinutes, 
        startTimeWindow, 
        endTimeWindow, 
        etaWithoutServiceTime, 
        packageValue, 
        shipmentOrderTypeCd, 
        startDt, 
        endDt, 
        deliveryTypeCd, 
        paymentType, 
        originClientNodeId, 
        destClientNodeId, 
        clientNodeName, 
        clientShipmentId, 
        clientBranchId, 
        clientNodeId, 
        address, 
        latitude, 
        longitude, 
        clientNodePhone, 
        orderType, 
        timeStamp, 
        completedOrderTimeStamp, 
        eta, 
        orderSequence, 
        packageStatusCd, 
        calculatedEndDt, 
        isPartialDeliveryAllowedFl, 
        shipmentNotes, 
        deliveryType, 
        nodeMobileNumbers, 
        isOrderProcessed, 
        orderState, 
        isP2P, 
        priority,
        awbNumber, 
        orderNo, 
        serviceTypeDesc, 
        packageWeight, 
        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,
        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,
        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd FROM TABLE_SHIPMENT_LOCATION""".trimIndent())

            // The drop must follow the copy, or the rows are gone before they reach the backup.
            db.G("DROP TABLE TABLE_SHIPMENT_LOCATION")

            // The rename needs the old name to be free, so it has to run after the drop.
            db.G("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (e: SQLiteException) {
            mi1.a().c(e.message!!)
            mi1.a().d(e)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $e")

        }catch (i:IllegalStateException){
            mi1.a().c(i.message!!)
            mi1.a().d(i)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $i")

        }
    }

    // Rebuilds TABLE_ALERTS, renaming ALERT_NAME / ALERT_ACCESS to alertName / alertAccess.
    fun rebuildAlertsTable(db: gf5) {
        // No try/catch here, so any SQL error goes up to the caller.
        db.G("CREATE TABLE IF NOT EXISTS TABLE_ALERTS_BACKUP \n" +
                "                (alertName TEXT NOT NULL DEFAULT \"\", alertAccess INTEGER, PRIMARY KEY(alertName))")
        // The old upper-case columns map by position onto the new names: ALERT_NAME becomes
        // alertName and ALERT_ACCESS becomes alertAccess. Under OR REPLACE, the last row with a
        // given name wins. A NULL ALERT_NAME takes the column default.
        db.G("INSERT OR REPLACE INTO TABLE_ALERTS_BACKUP ( alertName, alertAccess) SELECT ALERT_NAME, ALERT_ACCESS FROM TABLE_ALERTS")
        // The rename below needs the TABLE_ALERTS name free, so this drop must come first.
        db.G("DROP TABLE  TABLE_ALERTS")
        db.G("ALTER TABLE TABLE_ALERTS_BACKUP RENAME TO TABLE_ALERTS")
    }

    // Rebuilds TABLE_SHIPMENT_LOCATION with the shipperName column, keeping the resend counts.
    fun rebuildShipmentLocationTableWithShipperName(db: gf5) {
        try {

            // This schema is the earlier one plus shipperName. An existing backup table from an
            // interrupted run is reused as is.
            db.G("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
        (shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, 
        locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, 
        serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  
        etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, 
        startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, 
        destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, 
        clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, 
        clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, 
        eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, 
        isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, 
        isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, 
        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, movementType TEXT DEFAULT '', 
        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', 
        clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, 
        noOfAttempts INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', 
        apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', 
        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', 
        addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER NOT NULL DEFAULT 0, sendVerificationCd INTEGER NOT NULL DEFAULT 1, customerResendCount INTEGER NOT NULL DEFAULT 1,
        branchResendCount INTEGER NOT NULL DEFAULT 1, shipperName TEXT DEFAULT '',    
        PRIMARY KEY(shipmentLocationId))""".trimIndent())

            // customerResendCount and branchResendCount are carried over here, so values set after
            // the earlier rebuild survive. shipperName is not in the list, so every copied row
            // starts with its column default.
            db.G("""INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP
        (shipmentLocationId, 
        shipmentDetailsId, 
        deliveryOrder, 
        locationStatusCd, 
        capacityInUnits, 
        capacityInVolume, 
        capacityInWeight, 
        serviceTimeInMinutes, 
        startTimeWindow, 
        endTimeWindow, 
        etaWithoutServiceTime, 
        packageValue, 
        shipmentOrderTypeCd, 
        startDt, 
        endDt, 
        deliveryTypeCd, 
        paymentType, 
        originClientNodeId, 
        destClientNodeId, 
        clientNodeName, 
        clientShipmentId, 
        clientBranchId, 
        clientNodeId, 
        address, 
        latitude, 
        longitude, 
        clientNodePhone, 
        orderType, 
        timeStamp, 
        completedOrderTimeStamp, 
        eta, 
        orderSequence, 
        packageStatusCd, 
        calculatedEndDt, 
        isPartialDeliveryAllowedFl, 
        shipmentNotes, 
        deliveryType, 
        nodeMobileNumbers, 
        isOrderProcessed, 
        orderState, 
        isP2P, 
        priority, 
        awbNumber, 
        orderNo, 
        serviceTypeDesc, 
        packageWeight, 
        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,
        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,
        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd, 
        customerResendCount,branchResendCount) 
        SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, 
        capacityInWeight, 
        serviceTimeInMinutes, 
        startTimeWindow, 
        endTimeWindow, 
        etaWithoutServiceTime, 
        packageValue, 
        shipmentOrderTypeCd, 
        startDt, 
        endDt, 
        deliveryTypeCd, 
        paymentType, 
        originClientNodeId, 
        destClientNodeId, 
        clientNodeName, 
        clientShipmentId, 
        clientBranchId, 
        clientNodeId, 
        address, 
        latitude, 
        longitude, 
        clientNodePhone, 
        orderType, 
        timeStamp, 
        completedOrderTimeStamp, 
        eta, 
        orderSequence, 
        packageStatusCd, 
        calculatedEndDt, 
        isPartialDeliveryAllowedFl, 
        shipmentNotes, 
        deliveryType, 
        nodeMobileNumbers, 
        isOrderProcessed, 
        orderState, 
        isP2P, 
        priority,
        awbNumber, 
        orderNo, 
        serviceTypeDesc, 
        packageWeight, 
        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,
        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,
        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd, customerResendCount, 
        branchResendCount FROM TABLE_SHIPMENT_LOCATION""".trimIndent())

            // Runs only after the copy has succeeded, because any SQL error in the insert jumps
            // straight to the catch.
            db.G("DROP TABLE TABLE_SHIPMENT_LOCATION")

            db.G("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (e: SQLiteException) {
            mi1.a().c(e.message!!)
            mi1.a().d(e)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $e")

        }catch (i:IllegalStateException){
            mi1.a().c(i.message!!)
            mi1.a().d(i)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $i")

        }
    }

    // Rebuilds TABLE_CASH_COLLECTED with id as the primary key.
    fun rebuildCashCollectedTable(db: gf5) {
        // id is an INTEGER PRIMARY KEY, so it aliases the rowid. A NULL id from the old table gets
        // a freshly assigned value instead of failing.
        db.G("CREATE TABLE IF NOT EXISTS TABLE_CASH_COLLECTED_BACKUP \n                " +
                "(id INTEGER, shipmentDetailsId INTEGER, cashCollectedMode TEXT, shipmentItemId INTEGER, \n " +
                "               actualCashPaid REAL, latitude REAL , longitude REAL, timeStamp TEXT, shipmentLocationId INTEGER, \n " +
                "               orderType TEXT, cashCollectedAmount REAL, PRIMARY KEY(id))")
        // SELECT * copies by position. The old table must have exactly these eleven columns in
        // this order, otherwise SQLite rejects the insert or values land in the wrong columns.
        // Rows that share an id are replaced, and the last one copied wins.
        db.G("INSERT OR REPLACE INTO TABLE_CASH_COLLECTED_BACKUP  SELECT * FROM TABLE_CASH_COLLECTED")
        // No try/catch here, so a failure in any step propagates to the caller. The drop must come
        // after the copy so that the rename below finds the name free.
        db.G("DROP TABLE TABLE_CASH_COLLECTED")
        db.G("ALTER TABLE TABLE_CASH_COLLECTED_BACKUP RENAME TO TABLE_CASH_COLLECTED")
    }


}
