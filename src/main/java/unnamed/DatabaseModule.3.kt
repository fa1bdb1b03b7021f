package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

// Table migration steps that rebuild the odometer, offline, scanned orders, service
// area, shipment image and shipment location tables.
@Module
class DatabaseModule {

    /**
     * Rebuilds the table by copy, drop and rename, since SQLite's ALTER TABLE cannot change an
     * existing column's type or constraints.
     */
    fun migrateOdometerTable(db: SqlDatabase) {
        // IF NOT EXISTS means a backup table left by an earlier interrupted run is reused rather
        // than created again.
        db.executeSql("""CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_BACKUP (id INTEGER NOT NULL, 
                tripStatus TEXT, tripId INTEGER DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, 
                odometerReading REAL NOT NULL DEFAULT 0, currentTime TEXT NOT NULL, currentTimeInMS INTEGER NOT NULL DEFAULT 0, 
                imagePath TEXT, odometerId TEXT NOT NULL, 
                odometerServerId INTEGER DEFAULT 0, syncStatus INTEGER NOT NULL DEFAULT 0, 
                PRIMARY KEY(id))""")
        // tripId is not copied, so every migrated row gets its default of 0. Under OR REPLACE a
        // NULL latitude, longitude, odometerReading, currentTimeInMS or syncStatus becomes 0
        // instead of failing. A NULL currentTime or odometerId has no default and aborts the copy.
        db.executeSql("""INSERT OR REPLACE INTO TABLE_ODOMETER_BACKUP(id, tripStatus, latitude, longitude, 
            odometerReading, currentTime, currentTimeInMS, imagePath, odometerId, odometerServerId, syncStatus) 
            SELECT id, tripStatus, latitude, longitude, odometerReading, currentTime, currentTimeInMS, 
            imagePath, odometerId, odometerServerId, syncStatus FROM TABLE_ODOMETER""")
        // The copy must finish before the drop, and the drop must come before the rename, because
        // the rename target name has to be free.
        db.executeSql("""DROP TABLE TABLE_ODOMETER""")
        db.executeSql("""ALTER TABLE TABLE_ODOMETER_BACKUP RENAME TO TABLE_ODOMETER""")
    }

    fun migrateOfflineTable(db: SqlDatabase) {
        db.executeSql("""CREATE TABLE IF NOT EXISTS TABLE_OFFLINE_BACKUP  
            (id INTEGER NOT NULL, shipmentDetailsId INTEGER, shipmentLocationId INTEGER, 
	        actionId INTEGER NOT NULL, dataStatus TEXT NOT NULL, offlineData TEXT UNIQUE NOT NULL, PRIMARY KEY(id)) """)
        // SELECT * maps by position, so TABLE_OFFLINE must have exactly these six columns in this
        // order. offlineData is UNIQUE, so under OR REPLACE two rows with the same offlineData
        // leave only the later one.
        db.executeSql("INSERT OR REPLACE INTO TABLE_OFFLINE_BACKUP SELECT * FROM TABLE_OFFLINE")

        db.executeSql("""DROP TABLE TABLE_OFFLINE """)

        db.executeSql("""ALTER TABLE TABLE_OFFLINE_BACKUP RENAME TO TABLE_OFFLINE""")
    }

    /**
     * Both creates use IF NOT EXISTS, so calling this again on a database that already has these
     * tables changes nothing.
     */
    fun createScannedOrdersTables(db: SqlDatabase) {
        db.executeSql("""CREATE TABLE IF NOT EXISTS TABLE_LOAD_UNLOAD_BARCODE 
                (id INTEGER NOT NULL, continuousScanBarcode TEXT NOT NULL, PRIMARY KEY(id)) """)

        db.executeSql("""CREATE TABLE IF NOT EXISTS TABLE_SCANNED_ORDERS 
                (shipmentId INTEGER NOT NULL, orderNo TEXT , destClientNodeName TEXT NOT NULL, 
                 destinationAddr TEXT NOT NULL, isChecked INTEGER NOT NULL, response TEXT NOT NULL, 
                 PRIMARY KEY(shipmentId)) """)
    }

    /**
     * Rebuilds TABLE_SCANNED_ORDERS with isManifest and manifestId added, keeping shipmentId as
     * the primary key.
     */
    fun migrateScannedOrdersTable(db: SqlDatabase) {

        db.executeSql("""CREATE TABLE IF NOT EXISTS TABLE_SCANNED_ORDERS_BACKUP 
                (shipmentId INTEGER NOT NULL, orderNo TEXT , destClientNodeName TEXT NOT NULL, 
                 destinationAddr TEXT NOT NULL, isChecked INTEGER NOT NULL, response TEXT NOT NULL, isManifest INTEGER NOT NULL,
                 manifestId TEXT NOT NULL, PRIMARY KEY(shipmentId)) """)

        db.executeSql("""INSERT OR REPLACE INTO TABLE_SCANNED_ORDERS_BACKUP(shipmentId, orderNo, destClientNodeName, destinationAddr,
             isChecked, response)
             SELECT shipmentId, orderNo, destClientNodeName, destinationAddr,
             isChecked, response FROM TABLE_SCANNED_ORDERS""")

        // The drop must come after the copy, and before the rename, which needs the name to be
        // free.
        db.executeSql("""DROP TABLE TABLE_SCANNED_ORDERS""")

        db.executeSql("""ALTER TABLE TABLE_SCANNED_ORDERS_BACKUP RENAME TO TABLE_SCANNED_ORDERS""")
    }

    fun migrateServiceAreaTable(db: SqlDatabase) {
        db.executeSql("""CREATE TABLE IF NOT EXISTS TABLE_SERVICE_AREA_BACKUP  
            (serviceAreaId INTEGER NOT NULL, vendorId INTEGER NOT NULL, vendorName TEXT NOT NULL, branchId INTEGER NOT NULL, 
            branchName TEXT, locality TEXT, subLocality TEXT, 
            PRIMARY KEY(serviceAreaId)) """)

        // SELECT * maps by position, so TABLE_SERVICE_AREA must have the same seven columns in the
        // same order.
        db.executeSql("""INSERT OR REPLACE INTO TABLE_SERVICE_AREA_BACKUP SELECT * FROM TABLE_SERVICE_AREA """)

        db.executeSql("""DROP TABLE TABLE_SERVICE_AREA """)

        db.executeSql("""ALTER TABLE TABLE_SERVICE_AREA_BACKUP RENAME TO TABLE_SERVICE_AREA """)
    }

    fun migrateShipmentImageTable(db: SqlDatabase) {
        db.executeSql("""CREATE TABLE IF NOT EXISTS SHIPMENT_IMAGE_BACKUP 
            ( shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, imageName TEXT NOT NULL, imagePath TEXT, 
            imageCaption TEXT, imageType TEXT NOT NULL, imageUniqueId TEXT NOT NULL, imageUrl TEXT, isImageUploaded INTEGER NOT NULL DEFAULT 0, 
            isShipmentDelivered INTEGER NOT NULL DEFAULT 0, groupShipmentIds TEXT, groupShipmentLocIds TEXT, 
            status TEXT DEFAULT 'NEW', PRIMARY KEY(imageName)) """)

        // Positional copy from the old upper-case columns: SHIPMENT_ITEM_ID fills
        // shipmentLocationId, SHIPMENT_ID fills shipmentDetailsId and IMAGE_UPLOAD_URL fills
        // imageUrl. Because imageName is the primary key, rows sharing an IMAGE_NAME collapse to
        // the last one copied.
        db.executeSql("""INSERT OR REPLACE INTO SHIPMENT_IMAGE_BACKUP SELECT SHIPMENT_ITEM_ID , SHIPMENT_ID, 
        IMAGE_NAME , IMAGE_PATH , IMAGE_CAPTION , IMAGE_TYPE, IMAGE_UNIQUE_ID, IMAGE_UPLOAD_URL, IS_IMAGE_UPLOADED , 
        IS_SHIPMENT_DELIVERED , GROUP_SHIPMENT_IDS , GROUP_SHIPMENT_LOCATION_IDS , STATUS 
        FROM TABLE_SHIPMENT_IMAGE_MAP""")

        db.executeSql("""DROP TABLE TABLE_SHIPMENT_IMAGE_MAP """)

        // The rebuilt table keeps the name TABLE_SHIPMENT_IMAGE_MAP even though its column names
        // change.
        db.executeSql("""ALTER TABLE SHIPMENT_IMAGE_BACKUP RENAME TO TABLE_SHIPMENT_IMAGE_MAP""")
    }

    fun migrateShipmentLocationTable(db: SqlDatabase) {
        db.executeSql("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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
        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL,estimatedDeliveryfee REAL NOT NULL, 
        PRIMARY KEY(shipmentLocationId))""")

        // The copy is positional: the Nth selected column fills the Nth new column, so SHIPMENT_ID
        // lands in shipmentDetailsId and SHIPMENT_ORDER_NO in orderNo. Reordering either list
        // shifts every value after the change. Under OR REPLACE, a NULL headed for a NOT NULL
        // column with a default takes that default (a NULL LATITUDE becomes 0), while one with no
        // default aborts the statement.
        db.executeSql("""INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP SELECT SHIPMENT_LOCATION_ID, SHIPMENT_ID, 
        DELIVERY_ORDER, LOCATION_STATUS_CD, CAPACITY_IN_UNITS, CAPACITY_IN_VOLUME, CAPACITY_IN_WEIGHT, 
        SERVICE_TIME_IN_MINS, START_TIME_WINDOW, END_TIME_WINDOW, ETA_WO_SERVICETIME, PACKAGE_VALUE, 
        SHIPMENT_ORDER_TYPE_CD, START_DT, END_DT, DELIVERY_TYPE_CD, PAYMENT_TYPE, ORIGIN_CLIENT_NODE_ID, 
        DEST_CLIENT_NODE_ID, CLIENT_NODE_NAME, CLIENT_SHIPMENT_ID, CLIENT_BRANCH_ID, CLIENT_NODE_ID, 
        ADDRESS, LATITUDE, LONGITUDE, CLIENT_NODE_PHONE, ORDER_TYPE, TIMESTAMP, COMPLETE_ORDER_TIMESTAMP,   
        ETA, ORDER_SEQUENCE, PACKAGAE_STATUS_CODE, calculatedEndDate, IS_PARTIAL_DELIVERY_ALLOWED, 
        shipmentNotes, DELIVERY_TYPE, MOBILE_NUMBERS, IS_ORDER_PROCESSED, ORDER_STATE, IS_P2P_ORDER, 
        PRIORITY, AWB_NUMBER, SHIPMENT_ORDER_NO, SERVICE_TYPE_DESC, PACKAGE_WEIGHT, 
        ESTIMATED_DELIVERY_FEE FROM TABLE_ALL_SHIPMENT_LOC_DETAILS""")

        db.executeSql("""DROP TABLE TABLE_ALL_SHIPMENT_LOC_DETAILS""")

        // The rebuilt table takes a new name, TABLE_SHIPMENT_LOCATION, and does not reuse the name
        // of the table it was copied from.
        db.executeSql("""ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION""")
    }

    /**
     * Rebuilds TABLE_SHIPMENT_LOCATION with the extra columns added. Neither catch rethrows the
     * exception it caught.
     */
    fun migrateShipmentLocationTableSafely(db: SqlDatabase) {
        try {
            db.executeSql("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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
            PRIMARY KEY(shipmentLocationId))""")

            // Only the 47 columns of the earlier schema are listed. The columns added from
            // movementType to manifestId take their defaults, so every copied row gets '' in the
            // text ones and 0 in noOfItems, noOfAttempts and packageVolume.
            db.executeSql(
                "INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP\n" +
                        "            (shipmentLocationId, \n" +
                        "            shipmentDetailsId, \n" +
                        "            deliveryOrder, \n" +
                        "            locationStatusCd, \n" +
                        "            capacityInUnits, \n" +
                        "            capacityInVolume, \n" +
                        "            capacityInWeight, \n" +
                        "            serviceTimeInMinutes, \n" +
                        "            startTimeWindow, \n" +
                        "            endTimeWindow, \n" +
                        "            etaWithoutServiceTime, \n" +
                        "            packageValue, \n" +
                        "            shipmentOrderTypeCd, \n" +
                        "            startDt, \n" +
                        "            endDt, \n" +
                        "            deliveryTypeCd, \n" +
                        "            paymentType, \n" +
                        "            originClientNodeId, \n" +
                        "            destClientNodeId, \n" +
                        "            clientNodeName, \n" +
                        "            clientShipmentId, \n" +
                        "            clientBranchId, \n" +
                        "            clientNodeId, \n" +
                        "            address, \n" +
                        "            latitude, \n" +
                        "            longitude, \n" +
                        "            clientNodePhone, \n" +
                        "            orderType, \n" +
                        "            timeStamp, \n" +
                        "            completedOrderTimeStamp, \n" +
                        "            eta, \n" +
                        "            orderSequence, \n" +
                        "            packageStatusCd, \n" +
                        "            calculatedEndDt, \n" +
                        "            isPartialDeliveryAllowedFl, \n" +
                        "            shipmentNotes, \n" +
                        "            deliveryType, \n" +
                        "            nodeMobileNumbers, \n" +
                        "            isOrderProcessed, \n" +
                        "            orderState, \n" +
                        "            isP2P, \n" +
                        "            priority, \n" +
                        "            awbNumber, \n" +
                        "            orderNo, \n" +
                        "            serviceTypeDesc, \n" +
                        "            packageWeight, \n" +
                        "            estimatedDeliveryfee) \n" +
                        "            SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, \n" +
                        "            capacityInWeight, \n" +
                        "            serviceTimeInMinutes, \n" +
                        "            startTimeWindow, \n" +
                        "            endTimeWindow, \n" +
                        "            etaWithoutServiceTime, \n" +
                        "            packageValue, \n" +
                        "            shipmentOrderTypeCd, \n" +
                        "            startDt, \n" +
                        "            endDt, \n" +
                        "            deliveryTypeCd, \n" +
                        "            paymentType, \n" +
                        "            originClientNodeId, \n" +
                        "            destClientNodeId, \n" +
                        "            clientNodeName, \n" +
                        "            clientShipmentId, \n" +
                        "            clientBranchId, \n" +
                        "            clientNodeId, \n" +
                        "            address, \n" +
                        "            latitude, \n" +
                        "            longitude, \n" +
                        "            clientNodePhone, \n" +
                        "            orderType, \n" +
                        "            timeStamp, \n" +
                        "            completedOrderTimeStamp, \n" +
                        "            eta, \n" +
                        "            orderSequence, \n" +
                        "            packageStatusCd, \n" +
                        "            calculatedEndDt, \n" +
                        "            isPartialDeliveryAllowedFl, \n" +
                        "            shipmentNotes, \n" +
                        "            deliveryType, \n" +
                        "            nodeMobileNumbers, \n" +
                        "            isOrderProcessed, \n" +
                        "            orderState, \n" +
                        "            isP2P, \n" +
                        "            priority,\n" +
                        "            awbNumber, \n" +
                        "            orderNo, \n" +
                        "            serviceTypeDesc, \n" +
                        "            packageWeight, \n" +
                        "            estimatedDeliveryfee FROM TABLE_SHIPMENT_LOCATION"
            )

            // Dropping only after the copy succeeded means a failed copy leaves the source table
            // in place for the fallback.
            db.executeSql("""DROP TABLE TABLE_SHIPMENT_LOCATION""")

            db.executeSql("""ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION""")
        } catch (e: SQLiteException) {
            // Fall back to building the table from the older shipment location details table
            migrateShipmentLocationTable(db)
            // The SQLiteException is reported only after the fallback has run.
            CrashReporter.getInstance()
                .log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            // An IllegalStateException is only reported; no fallback is tried, and the tables stay
            // as the failed step left them.
            CrashReporter.getInstance()
                .log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }
}
