package unnamed

import android.database.sqlite.SQLiteException
import dagger.Module

@Module
object DatabaseModule {

    /**
     * Rebuilds TABLE_CUSTOM_FIELDS with an added moduleName column, which every copied row
     * receives as ''. shipmentLocationId becomes the INTEGER primary key, so INSERT OR REPLACE
     * collapses rows that share a shipmentLocationId into one, and the last row copied wins.
     */
    fun migrateCustomFieldsTable(db: SupportDatabase) {
        try {
            // A backup table left by an earlier interrupted run is reused with its existing schema
            // and rows. Copied rows overwrite those rows only where the primary key matches.
            db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_CUSTOM_FIELDS_BACKUP  \n" +
                        "                (shipmentLocationId INTEGER NOT NULL , " +
                        "shipmentDetailsId INTEGER NOT NULL, " +
                        "customFieldData TEXT NOT NULL, \n                localisationStatus INTEGER, " +
                        "moduleName TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(shipmentLocationId)) "
            )
            // inserting the old data in new table
            db.executeSql(
                "INSERT OR REPLACE INTO TABLE_CUSTOM_FIELDS_BACKUP" +
                        "(shipmentLocationId, shipmentDetailsId, \n" +
                        "                customFieldData, localisationStatus) " +
                        "SELECT shipmentLocationId, shipmentDetailsId, " +
                        "\n                customFieldData, localisationStatus FROM TABLE_CUSTOM_FIELDS "
            )
            // The old table must be dropped before the rename, because RENAME TO fails when the
            // target name is taken. If the rename then fails, the rows survive only in
            // TABLE_CUSTOM_FIELDS_BACKUP.
            db.executeSql(
                "DROP TABLE TABLE_CUSTOM_FIELDS "
            )
            db.executeSql("ALTER TABLE TABLE_CUSTOM_FIELDS_BACKUP RENAME TO TABLE_CUSTOM_FIELDS ")
        } catch (e: SQLiteException) {
            // This fallback runs before the logging below and is not wrapped. If it throws, that
            // exception propagates and the original error is never reported.
            migrateCustomFields(db)
            // A null exception message makes this throw NullPointerException, so recordException
            // and the log line are skipped.
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            // No retry is made here. The table is left as the last successful statement left it,
            // possibly with the backup table still present.
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * Copies legacy columns by position: key_id to id, SHIPMENT_ID to shipmentDetailsId,
     * SHIPMENT_LOCATION_ID to shipmentLocationId, and FEEDBACK_RATING to rating. Nothing is caught
     * here, so failures reach the caller, including when this runs as a fallback.
     */
    fun migrateFeedbackTable(db: SupportDatabase) {
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS TABLE_FEEDBACK_BACKUP \n" +
                    "                (id INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, " +
                    "shipmentLocationId INTEGER NOT NULL,  \n                customerName TEXT NOT NULL, " +
                    "customerComment TEXT, rating REAL DEFAULT 0.0, imageName TEXT NOT NULL DEFAULT '', PRIMARY KEY(id))"
        )
        // inserting the old data in new table
        db.executeSql(
            "INSERT OR REPLACE INTO TABLE_FEEDBACK_BACKUP SELECT key_id, " +
                    "SHIPMENT_ID, SHIPMENT_LOCATION_ID, \n        CUSTOMER_NAME, CUSTOMER_COMMENTS, FEEDBACK_RATING, IMAGE_NAME FROM TABLE_FEEDBACK"
        )
        // Must precede the rename, which would fail while TABLE_FEEDBACK still exists.
        db.executeSql("DROP TABLE  TABLE_FEEDBACK")
        db.executeSql("ALTER TABLE TABLE_FEEDBACK_BACKUP RENAME TO TABLE_FEEDBACK")
    }

    /**
     * Expects TABLE_FEEDBACK to already use the camelCase columns. On SQLiteException, for example
     * when the table still has key_id and SHIPMENT_ID, the work is retried by
     * migrateFeedbackTable, which reads the legacy names.
     */
    fun migrateFeedbackTableSafe(db: SupportDatabase) {
        try {
            db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_FEEDBACK_BACKUP \n" +
                        "                    (id INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, " +
                        "shipmentLocationId INTEGER NOT NULL,  \n                    customerName TEXT NOT NULL, " +
                        "customerComment TEXT DEFAULT '', rating REAL DEFAULT 0.0, " +
                        "imageName TEXT NOT NULL DEFAULT '', PRIMARY KEY(id))"
            )
            // inserting the old data in new table
            db.executeSql(
                "INSERT OR REPLACE INTO TABLE_FEEDBACK_BACKUP SELECT id, " +
                        "shipmentDetailsId, shipmentLocationId, \n            customerName, customerComment, " +
                        "rating, imageName FROM TABLE_FEEDBACK"
            )
            db.executeSql("DROP TABLE  TABLE_FEEDBACK")
            db.executeSql("ALTER TABLE TABLE_FEEDBACK_BACKUP RENAME TO TABLE_FEEDBACK")
        } catch (e: SQLiteException) {
            // The failed attempt may already have created TABLE_FEEDBACK_BACKUP. CREATE TABLE IF
            // NOT EXISTS then reuses it as is, and both schemas have the same seven columns in the
            // same order.
            migrateFeedbackTable(db)
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }catch (e:IllegalStateException){
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * SELECT * copies by position, so TABLE_FORM_BUILDER_IMAGE must have these nine columns in
     * this order, from id through itemFieldKey.
     */
    fun migrateFormBuilderImageTable(db: SupportDatabase) {
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS TABLE_FORM_BUILDER_IMAGE_BACKUP  \n" +
                    "            (id INTEGER NOT NULL, " +
                    "imagePath TEXT NOT NULL, " +
                    "shipmentDetailsId INTEGER NOT NULL, " +
                    "formType TEXT NOT NULL, \n            " +
                    "imageKey TEXT NOT NULL, " +
                    "imageType TEXT NOT NULL, " +
                    "syncStatus INTEGER NOT NULL DEFAULT 0, " +
                    "caption TEXT, " +
                    "itemFieldKey TEXT,  \n            PRIMARY KEY(id)) "
        )
        // inserting the old data in new table
        db.executeSql(
            "INSERT OR REPLACE INTO TABLE_FORM_BUILDER_IMAGE_BACKUP \n" +
                    "            SELECT * FROM TABLE_FORM_BUILDER_IMAGE "
        )
        db.executeSql("DROP TABLE TABLE_FORM_BUILDER_IMAGE ")
        db.executeSql("ALTER TABLE TABLE_FORM_BUILDER_IMAGE_BACKUP RENAME TO TABLE_FORM_BUILDER_IMAGE ")
    }


    /**
     * DELIVERY_TYPE feeds pageName and CUSTOMER_FORM_GROUP_ID feeds formGroupId. id is left out of
     * the copy and is the single INTEGER primary key, so it aliases SQLite's rowid. Each copied
     * row gets a fresh id (1, 2, 3… in the empty table) instead of keeping the old one.
     */
    fun migrateFormBuilderTable(db: SupportDatabase) {
        // created new table
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS TABLE_FORM_BUILDER_BACKUP \n" +
                    "                (id INTEGER NOT NULL, " +
                    "formID TEXT DEFAULT '', " +
                    "formGroupId TEXT DEFAULT '', \n                " +
                    "pageName TEXT NOT NULL DEFAULT '', " +
                    "moduleName TEXT NOT NULL DEFAULT '', \n                " +
                    "sectionName TEXT NOT NULL DEFAULT '', " +
                    "formName TEXT NOT NULL DEFAULT '', " +
                    "isFormLoaded TEXT NOT NULL DEFAULT '0',  \n                " +
                    "structure TEXT  NOT NULL DEFAULT '', " +
                    "isMandatory INTEGER NOT NULL DEFAULT 1, \n                " +
                    "orderType TEXT DEFAULT '', " +
                    "orderLocation TEXT DEFAULT '', PRIMARY KEY(id))"
        )

        // inserting the old data in new table
        db.executeSql(
            "INSERT OR REPLACE INTO TABLE_FORM_BUILDER_BACKUP (formID, " +
                    "formGroupId, pageName, moduleName, " +
                    "sectionName, \n            formName, isFormLoaded, " +
                    "structure, isMandatory, orderType, orderLocation )   " +
                    "\n            SELECT FORM_ID, CUSTOMER_FORM_GROUP_ID, DELIVERY_TYPE, MODULE_NAME, SECTION_NAME, \n            " +
                    "FORM_NAME, IS_FORM_LOADED, STRUCTURE, IS_MANDATORY, ORDER_TYPE, ORDER_LOCATION \n            FROM TABLE_FORM_BUILDER"
        )
        db.executeSql("DROP TABLE  TABLE_FORM_BUILDER")
        db.executeSql("ALTER TABLE TABLE_FORM_BUILDER_BACKUP RENAME TO TABLE_FORM_BUILDER")
    }

    /**
     * Expects TABLE_FORM_BUILDER to already use the new column names. subClientId, orderState and
     * serviceType are not copied, so rows get 0, '' and ''. id is renumbered as in
     * migrateFormBuilderTable. There is no fallback, so any failure is only logged.
     */
    fun migrateFormBuilderTableSafe(db: SupportDatabase) {
        try {
            // created new table
            db.executeSql(
                "CREATE TABLE IF NOT EXISTS TABLE_FORM_BUILDER_BACKUP \n" +
                        "                (id INTEGER NOT NULL, " +
                        "formID TEXT DEFAULT '', " +
                        "formGroupId TEXT DEFAULT '', \n                " +
                        "pageName TEXT NOT NULL DEFAULT '', " +
                        "moduleName TEXT NOT NULL DEFAULT '', \n                " +
                        "sectionName TEXT NOT NULL DEFAULT '', " +
                        "formName TEXT NOT NULL DEFAULT '', " +
                        "isFormLoaded TEXT NOT NULL DEFAULT '0',  \n                " +
                        "structure TEXT  NOT NULL DEFAULT '', " +
                        "isMandatory INTEGER NOT NULL DEFAULT 1, \n                " +
                        "orderType TEXT DEFAULT '', " +
                        "orderLocation TEXT DEFAULT '', \n                " +
                        "subClientId INTEGER NOT NULL DEFAULT 0, " +
                        "orderState TEXT DEFAULT '', " +
                        "serviceType TEXT DEFAULT '',\n                " +
                        "PRIMARY KEY(id))"
            )
            // inserting the old data in new table
            db.executeSql(
                "INSERT OR REPLACE INTO TABLE_FORM_BUILDER_BACKUP (formID, " +
                        "formGroupId, pageName, " +
                        "moduleName, sectionName, \n            " +
                        "formName, isFormLoaded, structure, " +
                        "isMandatory, orderType, orderLocation)   " +
                        "\n            SELECT formID, formGroupId, pageName, " +
                        "moduleName, sectionName, \n            " +
                        "formName, isFormLoaded, structure, " +
                        "isMandatory, orderType, orderLocation\n            " +
                        "FROM TABLE_FORM_BUILDER"
            )
            db.executeSql("DROP TABLE  TABLE_FORM_BUILDER")
            db.executeSql("ALTER TABLE TABLE_FORM_BUILDER_BACKUP RENAME TO TABLE_FORM_BUILDER")
        } catch (e: SQLiteException) {
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * FORM_STATUS no longer exists after this runs. SELECT * copies by position, so FORM_STATUS
     * must have exactly the 11 backup columns in this order.
     */
    fun migrateFormStatusTable(db: SupportDatabase) {
        // reads from the older FORM_STATUS table and stores the result as TABLE_FORM_STATUS
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS FORM_STATUS_BACKUP  \n" +
                    "            (formName TEXT NOT NULL, " +
                    "displayName TEXT NOT NULL , " +
                    "shipmentLocationId INTEGER NOT NULL, formDeliveryType TEXT, \n            " +
                    "formStatus INTEGER DEFAULT 0, formId TEXT NOT NULL, " +
                    "formGroupShipmentId TEXT DEFAULT '', " +
                    "isMandatory INTEGER NOT NULL DEFAULT 1, \n            orderType TEXT, orderLocation TEXT, " +
                    "formSavedStructure TEXT,\n\t        PRIMARY KEY(formId, " +
                    "shipmentLocationId, formName)) "
        )
        // inserting the old data in new table
        db.executeSql("INSERT OR REPLACE INTO FORM_STATUS_BACKUP SELECT * FROM FORM_STATUS")

        // drop old table
        db.executeSql("DROP TABLE FORM_STATUS ")

        // rename the new table to old one
        db.executeSql("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS ")
    }

    fun migrateFormStatusTableSafe(db: SupportDatabase) {
        try {

            db.executeSql(
                "CREATE TABLE IF NOT EXISTS FORM_STATUS_BACKUP  \n" +
                        "                (formName TEXT NOT NULL, " +
                        "displayName TEXT NOT NULL , " +
                        "shipmentLocationId INTEGER NOT NULL, formDeliveryType TEXT, \n                " +
                        "formStatus INTEGER DEFAULT 0, formId TEXT NOT NULL, " +
                        "formGroupShipmentId TEXT DEFAULT '', " +
                        "isMandatory INTEGER NOT NULL DEFAULT 1, \n                orderType TEXT, orderLocation TEXT, " +
                        "formSavedStructure TEXT,\n                PRIMARY KEY(formId, " +
                        "shipmentLocationId, formName)) "
            )
            // inserting the old data in new table
            db.executeSql("INSERT OR REPLACE INTO FORM_STATUS_BACKUP SELECT * FROM TABLE_FORM_STATUS")

            // drop old table
            db.executeSql("DROP TABLE TABLE_FORM_STATUS ")

            // rename the new table to old one
            db.executeSql("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS ")
        } catch (e: SQLiteException) {
            // Retries from the older FORM_STATUS table when working on TABLE_FORM_STATUS threw.
            // Exceptions from this retry propagate uncaught.
            migrateFormStatusTable(db)
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * Expects TABLE_FORM_STATUS to already have formSavedStructure. subClientId, orderState and
     * serviceType are not copied, so existing rows get 0, '' and ''. There is no fallback, so
     * failures are only logged.
     */
    fun migrateFormStatusWithSubClient(db: SupportDatabase) {
        try {

            db.executeSql(
                "CREATE TABLE IF NOT EXISTS FORM_STATUS_BACKUP  \n" +
                        "                (formName TEXT NOT NULL, " +
                        "displayName TEXT NOT NULL , " +
                        "shipmentLocationId INTEGER NOT NULL, formDeliveryType TEXT, \n                " +
                        "formStatus INTEGER DEFAULT 0, formId TEXT NOT NULL, " +
                        "formGroupShipmentId TEXT DEFAULT '', " +
                        "isMandatory INTEGER NOT NULL DEFAULT 1, \n                orderType TEXT, orderLocation TEXT, " +
                        "formSavedStructure TEXT, \n                subClientId " +
                        "INTEGER NOT NULL DEFAULT 0, orderState TEXT DEFAULT '', serviceType TEXT DEFAULT '',\n                " +
                        "PRIMARY KEY(formId, shipmentLocationId, formName)) "
            )

            // inserting the old data in new table
            val query = "INSERT OR REPLACE INTO FORM_STATUS_BACKUP" +
                    "(formName, displayName, " +
                    "shipmentLocationId, formDeliveryType, " +
                    "formStatus, \n            formId, " +
                    "formGroupShipmentId, isMandatory, " +
                    "isMandatory, orderType, " +
                    "orderLocation, formSavedStructure)\n            " +
                    "SELECT formName, displayName, " +
                    "shipmentLocationId, formDeliveryType, " +
                    "formStatus, \n            formId, " +
                    "formGroupShipmentId, isMandatory, " +
                    "isMandatory, orderType, " +
                    "orderLocation, formSavedStructure " +
                    "FROM TABLE_FORM_STATUS"

            // Only the listed columns are copied. Any other column in the backup takes its
            // default.
            db.executeSql(query)

            // drop old table
            db.executeSql("DROP TABLE TABLE_FORM_STATUS ")

            // rename the new table to old one
            db.executeSql("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS ")
        } catch (e: SQLiteException) {
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)

            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * The source must already have subClientId, orderState and serviceType, because they are
     * copied. Only isCustomFormDataExist is new, and every existing row gets 1.
     */
    fun migrateFormStatusWithCustomData(db: SupportDatabase) {
        try {

            db.executeSql(
                "CREATE TABLE IF NOT EXISTS FORM_STATUS_BACKUP  \n" +
                        "                (formName TEXT NOT NULL, " +
                        "displayName TEXT NOT NULL , " +
                        "shipmentLocationId INTEGER NOT NULL, formDeliveryType TEXT, \n                " +
                        "formStatus INTEGER DEFAULT 0, formId TEXT NOT NULL, " +
                        "formGroupShipmentId TEXT DEFAULT '', " +
                        "isMandatory INTEGER NOT NULL DEFAULT 1, \n                orderType TEXT, orderLocation TEXT, " +
                        "formSavedStructure TEXT, \n                subClientId " +
                        "INTEGER NOT NULL DEFAULT 0, orderState TEXT DEFAULT '', serviceType TEXT DEFAULT '', " +
                        "isCustomFormDataExist INTEGER DEFAULT 1,\n                " +
                        "PRIMARY KEY(formId, shipmentLocationId, formName)) "
            )

            // inserting the old data in new table
            val query = "INSERT OR REPLACE INTO FORM_STATUS_BACKUP" +
                    "(formName, displayName, " +
                    "shipmentLocationId, formDeliveryType, " +
                    "formStatus, \n            formId, " +
                    "formGroupShipmentId, isMandatory, " +
                    "isMandatory, orderType, " +
                    "orderLocation, formSavedStructure, " +
                    "subClientId, \n            orderState, " +
                    "serviceType)\n            " +
                    "SELECT formName, displayName, " +
                    "shipmentLocationId, formDeliveryType, " +
                    "formStatus, \n            formId, " +
                    "formGroupShipmentId, isMandatory, " +
                    "isMandatory, orderType, " +
                    "orderLocation, formSavedStructure, " +
                    "subClientId,\n            " +
                    "orderState, serviceType " +
                    "FROM TABLE_FORM_STATUS"

            db.executeSql(query)

            // drop old table
            db.executeSql("DROP TABLE TABLE_FORM_STATUS")

            // rename the new table to old one
            db.executeSql("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS")
        } catch (e: SQLiteException) {
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)

            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * Reason table column name has been changed
     */
    fun migrateReasonsTable(db: SupportDatabase) {
        // REASON_ID_FMLM is copied into reasonId. clientRefMasterId is both UNIQUE and the primary
        // key, so rows sharing it collapse to the last one copied.
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS REASONS_BACKUP  \n            " +
                    "(clientRefMasterId INTEGER UNIQUE  NOT NULL, " +
                    "clientRefMasterType TEXT,  \n            " +
                    "clientRefMasterCd TEXT NOT NULL,  " +
                    "isDeleteFl TEXT NOT NULL,  reasonId INTEGER NOT NULL, \n            " +
                    "reasonCd TEXT, reasonName TEXT NOT NULL, PRIMARY KEY(clientRefMasterId)) "
        )
        // inserting the old data in new table
        db.executeSql(
            "INSERT OR REPLACE INTO REASONS_BACKUP" +
                    "(clientRefMasterId, clientRefMasterType, \n            " +
                    "clientRefMasterCd, isDeleteFl, reasonId, " +
                    "reasonCd, reasonName) \n            SELECT CLIENT_REF_MASTER_ID, " +
                    "CLIENT_REF_MASTER_TYPE, CLIENT_REF_MASTER_CD, IS_DELETE_FL, \n            " +
                    "REASON_ID_FMLM, REASON_CD, REASON_NAME FROM TABLE_REASONS "
        )
        db.executeSql(
            "DROP TABLE TABLE_REASONS "
        )
        db.executeSql(
            "ALTER TABLE REASONS_BACKUP RENAME TO TABLE_REASONS "
        )

    }

    /**
     * Expects TABLE_REASONS to already have camelCase columns. The new sequence column is not
     * copied, so every existing row gets -1.
     */
    fun migrateReasonsTableSafe(db: SupportDatabase) {

        try {
            // clientRefMasterId should be primary key

            db.executeSql(
                "CREATE TABLE IF NOT EXISTS REASONS_BACKUP  \n            " +
                        "(clientRefMasterId INTEGER UNIQUE  NOT NULL, " +
                        "clientRefMasterType TEXT,  \n            " +
                        "clientRefMasterCd TEXT NOT NULL,  " +
                        "isDeleteFl TEXT NOT NULL,  reasonId INTEGER NOT NULL, \n            " +
                        "reasonCd TEXT, reasonName TEXT NOT NULL, \n            " +
                        "sequence INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(clientRefMasterId)) "
            )

            // inserting the old data in new table
            db.executeSql(
                "INSERT OR REPLACE INTO REASONS_BACKUP(" +
                        "clientRefMasterId, \n            " +
                        "clientRefMasterType, \n            " +
                        "clientRefMasterCd,\n            " +
                        "isDeleteFl, \n            " +
                        "reasonId, \n            " +
                        "reasonCd, \n            " +
                        "reasonName) \n            " +
                        "SELECT clientRefMasterId, clientRefMasterType, clientRefMasterCd, " +
                        "isDeleteFl, \n            reasonId, reasonCd, reasonName FROM TABLE_REASONS "
            )
            db.executeSql(
                "DROP TABLE TABLE_REASONS "
            )
            db.executeSql(
                "ALTER TABLE REASONS_BACKUP RENAME TO TABLE_REASONS "
            )
        } catch (e: SQLiteException) {
            // If the failed attempt created REASONS_BACKUP, the fallback reuses that table,
            // sequence column included. Rows it copies therefore also get sequence -1.
            migrateReasonsTable(db)
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    fun migrateHelpContentTable(db: SupportDatabase) {
        // creating the new table
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS TABLE_HELP_CONTENT_BACKUP  \n            " +
                    "(keyId TEXT NOT NULL, title TEXT  NOT NULL, " +
                    "description TEXT NOT NULL, isNew INTEGER  NOT NULL, \n            " +
                    "contentURL TEXT  NOT NULL, drawableURL TEXT  NOT NULL, " +
                    "\n            contentType TEXT  NOT NULL, PRIMARY KEY(keyId)) "
        )

        // SELECT * copies by position, so TABLE_HELP_CONTENT must have these seven columns in this
        // order. Nothing is caught, so failures reach the caller.
        db.executeSql("INSERT OR REPLACE INTO TABLE_HELP_CONTENT_BACKUP SELECT * FROM TABLE_HELP_CONTENT ")

        db.executeSql("DROP TABLE TABLE_HELP_CONTENT ")

        db.executeSql("ALTER TABLE TABLE_HELP_CONTENT_BACKUP RENAME TO TABLE_HELP_CONTENT ")


    }

    fun migrateImageStreamTable(db: SupportDatabase) {
        // creating new table
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS TABLE_IMAGE_STREAM_BACKUP  \n            " +
                    "(id INTEGER NOT NULL, imageKey TEXT NOT NULL, " +
                    "imageType TEXT NOT NULL, imageStream BLOB NOT NULL, \n            " +
                    "PRIMARY KEY(id)) "
        )

        // Copies by position into id, imageKey, imageType and imageStream. The source must have
        // exactly these four columns.
        db.executeSql("INSERT OR REPLACE INTO TABLE_IMAGE_STREAM_BACKUP SELECT * FROM TABLE_IMAGE_STREAM")

        db.executeSql("DROP TABLE TABLE_IMAGE_STREAM ")

        db.executeSql("ALTER TABLE TABLE_IMAGE_STREAM_BACKUP RENAME TO TABLE_IMAGE_STREAM")

    }

    /**
     * Labels table column name has been changed
     */

    fun migrateLabelsTable(db: SupportDatabase) {
        // creating new table
        db.executeSql(
            "CREATE TABLE IF NOT EXISTS TABLE_LABELS_BACKUP (labelKey TEXT NOT NULL, \n            " +
                    "labelValue TEXT NOT NULL, PRIMARY KEY(labelKey))"
        )
        // inserting the old data in new table
        db.executeSql(
            "INSERT OR REPLACE INTO TABLE_LABELS_BACKUP ( labelKey, labelValue ) \n            " +
                    "SELECT LABEL_NAME, LABEL_VALUE FROM TABLE_LABELS"
        )
        // LABEL_NAME became labelKey, the primary key, so labels with the same name collapse to
        // one row holding the value copied last.
        db.executeSql(
            "DROP TABLE  TABLE_LABELS"
        )

        db.executeSql(
            "ALTER TABLE TABLE_LABELS_BACKUP RENAME TO TABLE_LABELS"
        )
    }

}
