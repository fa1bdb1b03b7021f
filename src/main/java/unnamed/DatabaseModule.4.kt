package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

/**
 * Holds the steps that rebuild TABLE_SHIPMENT_LOCATION for a newer column layout.
 */
@Module
class DatabaseModule {

    /**
     * Rebuilds TABLE_SHIPMENT_LOCATION with the columns movementType through addressNotes while
     * keeping its rows. It creates a backup table, copies the rows, drops the original and renames
     * the backup into place. Each statement runs separately through executeSql.
     */
    fun recreateShipmentLocationTable(db: SqlDatabase) {
        try {
            // IF NOT EXISTS reuses a SHIPMENT_LOCATION_BACKUP left behind by an earlier run
            // instead of failing. The table then keeps that run's layout, not the one written
            // here.
            val createTableStatement = """CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
            (shipmentLocationId INTEGER NOT NULL, 
            shipmentDetailsId INTEGER NOT NULL, 
            deliveryOrder INTEGER NOT NULL, 
            locationStatusCd TEXT NOT NULL, 
            capacityInUnits INTEGER NOT NULL, 
            capacityInVolume REAL, 
            capacityInWeight REAL, 
            serviceTimeInMinutes INTEGER NOT NULL, 
            startTimeWindow INTEGER NOT NULL DEFAULT 0, 
            endTimeWindow INTEGER NOT NULL DEFAULT 0,  
            etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, 
            packageValue REAL NOT NULL, 
            shipmentOrderTypeCd TEXT NOT NULL, 
            startDt TEXT, 
            endDt TEXT, 
            deliveryTypeCd TEXT NOT NULL, 
            paymentType TEXT, 
            originClientNodeId INTEGER NOT NULL, 
            destClientNodeId INTEGER NOT NULL, 
            clientNodeName TEXT NOT NULL, 
            clientShipmentId TEXT NOT NULL, 
            clientBranchId INTEGER NOT NULL, 
            clientNodeId INTEGER NOT NULL, 
            address TEXT NOT NULL, 
            latitude REAL  NOT NULL DEFAULT 0, 
            longitude REAL NOT NULL DEFAULT 0, 
            clientNodePhone TEXT, 
            orderType TEXT NOT NULL, 
            timeStamp TEXT, 
            completedOrderTimeStamp TEXT, 
            eta TEXT, 
            orderSequence INTEGER NOT NULL, 
            packageStatusCd TEXT NOT NULL, 
            calculatedEndDt TEXT, 
            isPartialDeliveryAllowedFl TEXT NOT NULL, 
            shipmentNotes TEXT, 
            deliveryType TEXT, 
            nodeMobileNumbers TEXT, 
            isOrderProcessed INTEGER NOT NULL, 
            orderState TEXT NOT NULL, 
            isP2P INTEGER, 
            priority TEXT, 
            awbNumber TEXT, 
            orderNo TEXT NOT NULL, 
            serviceTypeDesc TEXT, 
            packageWeight REAL NOT NULL, 
            estimatedDeliveryfee REAL NOT NULL, 
            movementType TEXT DEFAULT '', 
            orderTypeCd TEXT DEFAULT '', 
            shipmentOrderPaymentType TEXT DEFAULT '', 
            clientName TEXT DEFAULT '',
            deliveryLocationType TEXT DEFAULT '', 
            branchName TEXT DEFAULT '', 
            noOfItems INTEGER NOT NULL DEFAULT 0, 
            noOfAttempts INTEGER NOT NULL DEFAULT 0, 
            packageVolume REAL NOT NULL DEFAULT 0.0, 
            addressLine1 TEXT DEFAULT '', 
            addressLine2 TEXT DEFAULT '', 
            apartment TEXT DEFAULT '', 
            streetName TEXT DEFAULT '', 
            landmark TEXT DEFAULT '', 
            locality TEXT DEFAULT '', 
            city TEXT DEFAULT '', 
            state TEXT DEFAULT '', 
            country TEXT DEFAULT '', 
            pincode TEXT DEFAULT '', 
            timeWindowConfirmedBy TEXT DEFAULT '',
            manifestId TEXT DEFAULT '', 
            addressNotes TEXT DEFAULT '', 
            PRIMARY KEY(shipmentLocationId))"""
            db.executeSql(createTableStatement)

            // Only the 47 columns up to estimatedDeliveryfee are copied, so movementType through
            // addressNotes take their declared defaults of '' or 0. OR REPLACE overwrites rows
            // with the same shipmentLocationId left in the backup by an earlier run. It also turns
            // a NULL in a NOT NULL column with a default into that default, so a NULL
            // startTimeWindow becomes 0. A NULL in a NOT NULL column without a default still
            // aborts with an SQLiteException.
            val migrateDataStatement = """INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP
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
            estimatedDeliveryfee) 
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
            estimatedDeliveryfee FROM TABLE_SHIPMENT_LOCATION"""
            db.executeSql(migrateDataStatement)

            // The drop has to come before the rename, because RENAME TO fails while a table with
            // the target name still exists.
            val dropTableStatement = "DROP TABLE TABLE_SHIPMENT_LOCATION"
            db.executeSql(dropTableStatement)

            val renameTableStatement = "ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION"
            db.executeSql(renameTableStatement)
        } catch (e: SQLiteException) {
            // Fall back to the previous table layout
            migrateShipmentLocationTable(db)
            // Logging runs only after the fallback returns. An exception thrown by the fallback
            // propagates and skips these lines.
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            // An IllegalStateException is only logged and reported, and no fallback runs for it.
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }

    /**
     * Same rebuild with isOtpGenerated added after addressNotes, copying every column that
     * recreateShipmentLocationTable produces. On an SQLiteException it falls back to that method,
     * which does not add isOtpGenerated itself.
     */
    fun recreateShipmentLocationTableWithOtp(db: SqlDatabase) {
        try {
            val createTableStatement = """CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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
        addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER DEFAULT 0, 
        PRIMARY KEY(shipmentLocationId))"""
            db.executeSql(createTableStatement)

            // The source table must already have movementType through addressNotes, or this SELECT
            // throws an SQLiteException and the fallback below runs. Copied NULLs in those columns
            // stay NULL, since defaults apply only to omitted columns. isOtpGenerated is not
            // listed, so every copied row gets 0.
            val migrateDataStatement = """INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP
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
        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes) 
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
        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes FROM TABLE_SHIPMENT_LOCATION"""
            db.executeSql(migrateDataStatement)

            // The drop has to come before the rename, because RENAME TO fails while a table with
            // the target name still exists.
            val dropTableStatement = "DROP TABLE TABLE_SHIPMENT_LOCATION"
            db.executeSql(dropTableStatement)

            val renameTableStatement = "ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION"
            db.executeSql(renameTableStatement)
        } catch (e: SQLiteException) {
            // Fall back to the previous table layout
            recreateShipmentLocationTable(db)
            // Logging runs only after the fallback returns. An exception thrown by the fallback
            // propagates and skips these lines.
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            // An IllegalStateException is only logged and reported, and no fallback runs for it.
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }
}
