/*
 * Supplies the app's Room database to Dagger, collects the schema migrations it is built with, and
 * holds the SQL helpers that reshape individual SQLite tables. Most helpers follow one order:
 * create a backup table in the target layout, copy rows from the current table with INSERT OR
 * REPLACE, drop the current table, then rename the backup to the live name. The rename only
 * succeeds once the drop has freed that name. Several helpers catch SQLiteException and
 * IllegalStateException, report them instead of throwing, and some first rerun an older helper
 * that reads legacy column names. Helpers for the same table reuse one backup name, so CREATE
 * TABLE IF NOT EXISTS can pick up a backup left by an earlier interrupted helper.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.database.sqlite.SQLiteException
import dagger.Module
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.Context
import android.os.Debug
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * Rebuilds TABLE_CUSTOM_FIELDS so it gains moduleName, keeping shipmentLocationId as the
     * single-column primary key. The four copied columns are named on both sides, so the old table
     * may hold them in any order or carry extra ones. moduleName is left out of the copy and
     * starts as '' in every row. A SQLiteException runs migrateCustomFields, which issues the same
     * four statements, before the error is reported. An IllegalStateException is only reported.
     * Nothing is rethrown, so the method returns normally either way.
     */
    fun migrateCustomFieldsTable(db: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS means a TABLE_CUSTOM_FIELDS_BACKUP left by an earlier interrupted run
            // is reused as it stands rather than recreated, and the copy then writes into that
            // table's layout. Because shipmentLocationId is the primary key, two old rows with the
            // same shipmentLocationId end up as one row after the OR REPLACE copy.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS TABLE_CUSTOM_FIELDS_BACKUP  \n" +
                        "                (shipmentLocationId INTEGER NOT NULL , " +
                        "shipmentDetailsId INTEGER NOT NULL, " +
                        "customFieldData TEXT NOT NULL, \n                localisationStatus INTEGER, " +
                        "moduleName TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(shipmentLocationId)) "
            )
            // inserting the old data in new table
            db.execSQL(
                "INSERT OR REPLACE INTO TABLE_CUSTOM_FIELDS_BACKUP" +
                        "(shipmentLocationId, shipmentDetailsId, \n" +
                        "                customFieldData, localisationStatus) " +
                        "SELECT shipmentLocationId, shipmentDetailsId, " +
                        "\n                customFieldData, localisationStatus FROM TABLE_CUSTOM_FIELDS "
            )
            // The drop runs only after the copy succeeded; if the INSERT throws, control jumps to
            // the catch and the old table is still in place with its rows. Dropping also removes
            // any index or trigger attached to the old table, and none is recreated here.
            db.execSQL(
                "DROP TABLE TABLE_CUSTOM_FIELDS "
            )
            // RENAME fails while a table with the target name exists, which is why the drop must
            // come first. After this step the rows are reachable again under TABLE_CUSTOM_FIELDS,
            // now in the new layout.
            db.execSQL("ALTER TABLE TABLE_CUSTOM_FIELDS_BACKUP RENAME TO TABLE_CUSTOM_FIELDS ")
        } catch (e: SQLiteException) {
            // The fallback runs before anything is reported. If it throws, that exception leaves
            // this catch block unhandled, because a sibling catch clause does not cover code
            // running inside another catch, and the three reporting calls below are skipped.
            migrateCustomFields(db)
            // The message is passed to CrashReporter.instance() first and the exception object
            // second, then the same text goes to Logger5 with the fixed DatabaseModule tag.
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }catch (e:IllegalStateException){
            // This branch has no fallback. An IllegalStateException is reported and logged, and
            // the table stays in whatever state the statements reached, for example with the
            // backup created but the old table not yet dropped.
            CrashReporter.instance().log(e.message!!)
            CrashReporter.instance().recordException(e)
            Logger5.e(
                "DatabaseModule ",
                "DatabaseModule -> Migration Error $e"
            )
        }
    }

    /**
     * Converts the older TABLE_FEEDBACK, whose columns carry upper-case names such as key_id and
     * CUSTOMER_NAME, into the camel-case layout. There is no try/catch, so any SQLiteException
     * goes straight to the caller. migrateFeedbackTableSafe calls this from its own catch block,
     * so an exception here escapes that catch as well.
     */
    fun migrateFeedbackTable(db: SupportSQLiteDatabase) {
        // id is declared INTEGER with a single-column PRIMARY KEY, which makes it an alias of
        // SQLite's rowid. The copy below has no column list, so the seven selected values fill the
        // seven columns in declared order: key_id becomes id, SHIPMENT_ID becomes
        // shipmentDetailsId, and so on. Under OR REPLACE a NULL IMAGE_NAME becomes '' from the
        // default, whereas a NULL CUSTOMER_NAME has no default and aborts the copy.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS TABLE_FEEDBACK_BACKUP \n" +
                    "                (id INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, " +
                    "shipmentLocationId INTEGER NOT NULL,  \n                customerName TEXT NOT NULL, " +
                    "customerComment TEXT, rating REAL DEFAULT 0.0, imageName TEXT NOT NULL DEFAULT '', PRIMARY KEY(id))"
        )
        // inserting the old data in new table
        db.execSQL(
            "INSERT OR REPLACE INTO TABLE_FEEDBACK_BACKUP SELECT key_id, " +
                    "SHIPMENT_ID, SHIPMENT_LOCATION_ID, \n        CUSTOMER_NAME, CUSTOMER_COMMENTS, FEEDBACK_RATING, IMAGE_NAME FROM TABLE_FEEDBACK"
        )
        // Dropping the old table here lets the next statement take its name. The upper-case
        // columns disappear with it, so after this step only the camel-case layout exists.
        db.execSQL("DROP TABLE  TABLE_FEEDBACK")
        db.execSQL("ALTER TABLE TABLE_FEEDBACK_BACKUP RENAME TO TABLE_FEEDBACK")
    }

    /**
     * Rebuilds TABLE_FEEDBACK when it already uses camel-case column names, copying all seven
     * columns into a backup whose customerComment has a '' default. A default only fills values an
     * insert leaves out; since customerComment is copied explicitly, a NULL comment stays NULL. If
     * the SELECT fails, for example because the table still has upper-case names and SQLite
     * reports no such column, the catch runs migrateFeedbackTable, which reads those names.
     */
    fun migrateFeedbackTableSafe(db: SupportSQLiteDatabase) {
        try {
            // If the first attempt failed after this statement, TABLE_FEEDBACK_BACKUP already
            // exists when migrateFeedbackTable runs in the catch. That fallback's IF NOT EXISTS
            // then keeps this layout, including the customerComment default, instead of creating
            // its own.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS TABLE_FEEDBACK_BACKUP \n" +
                        "                    (id INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, " +
                        "shipmentLocationId INTEGER NOT NULL,  \n                    customerName TEXT NOT NULL, " +
                        "customerComment TEXT DEFAULT '', rating REAL DEFAULT 0.0, " +
                        "imageName TEXT NOT NULL DEFAULT '', PRIMARY KEY(id))"
            )
            // inserting the old data in new table
            db.execSQL(
                "INSERT OR REPLACE INTO TABLE_FEEDBACK_BACKUP SELECT id, " +
                        "shipmentDetailsId, shipmentLocationId, \n            customerName, customerComment, " +
                        "rating, imageName FROM TABLE_FEEDBACK"
            )
            // Reached only when the copy finished without error, so the old rows are never dropped
            // before they exist in the backup.
            db.execSQL("DROP TABLE  TABLE_FEEDBACK")
            // Between the drop above and this rename, TABLE_FEEDBACK_BACKUP is the only table
            // holding the feedback rows.
            db.execSQL("ALTER TABLE TABLE_FEEDBACK_BACKUP RENAME TO TABLE_FEEDBACK")
        } catch (e: SQLiteException) {
            // The fallback runs first. If it also throws, its exception propagates out of this
            // method and nothing below is reported.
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
     * Rebuilds TABLE_FORM_BUILDER_IMAGE with syncStatus defaulting to 0 and caption and
     * itemFieldKey nullable. The copy is SELECT *, so it only works when the old table has exactly
     * these nine columns in this order: id, imagePath, shipmentDetailsId, formType, imageKey,
     * imageType, syncStatus, caption, itemFieldKey. A different count makes SQLite reject the
     * INSERT, and with no try/catch here that error reaches the caller.
     */
    fun migrateFormBuilderImageTable(db: SupportSQLiteDatabase) {
        // Under OR REPLACE, a NULL syncStatus copied from the old table is replaced by the default
        // 0 instead of failing the NOT NULL check. A NULL in imagePath or imageKey, which have no
        // default, aborts the copy.
        db.execSQL(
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
        db.execSQL(
            "INSERT OR REPLACE INTO TABLE_FORM_BUILDER_IMAGE_BACKUP \n" +
                    "            SELECT * FROM TABLE_FORM_BUILDER_IMAGE "
        )
        // Dropping here also removes any index on the old table; the rebuilt table has only its
        // primary key.
        db.execSQL("DROP TABLE TABLE_FORM_BUILDER_IMAGE ")
        db.execSQL("ALTER TABLE TABLE_FORM_BUILDER_IMAGE_BACKUP RENAME TO TABLE_FORM_BUILDER_IMAGE ")
    }


    /**
     * Converts the older TABLE_FORM_BUILDER with upper-case columns into the camel-case layout.
     * Pairs match by position within the two lists, so DELIVERY_TYPE is stored in pageName and
     * CUSTOMER_FORM_GROUP_ID in formGroupId. id is not in the column list. Because id is an
     * INTEGER single-column primary key, and so the rowid alias, SQLite gives each copied row a
     * new id one above the largest already present, so three rows copied into an empty backup get
     * 1, 2 and 3.
     */
    fun migrateFormBuilderTable(db: SupportSQLiteDatabase) {
        // created new table
        db.execSQL(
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
        db.execSQL(
            "INSERT OR REPLACE INTO TABLE_FORM_BUILDER_BACKUP (formID, " +
                    "formGroupId, pageName, moduleName, " +
                    "sectionName, \n            formName, isFormLoaded, " +
                    "structure, isMandatory, orderType, orderLocation )   " +
                    "\n            SELECT FORM_ID, CUSTOMER_FORM_GROUP_ID, DELIVERY_TYPE, MODULE_NAME, SECTION_NAME, \n            " +
                    "FORM_NAME, IS_FORM_LOADED, STRUCTURE, IS_MANDATORY, ORDER_TYPE, ORDER_LOCATION \n            FROM TABLE_FORM_BUILDER"
        )
        // The drop runs only after the copy succeeded; any exception from execSQL ends the method
        // before this line, leaving the old table and its rows in place.
        db.execSQL("DROP TABLE  TABLE_FORM_BUILDER")
        db.execSQL("ALTER TABLE TABLE_FORM_BUILDER_BACKUP RENAME TO TABLE_FORM_BUILDER")
    }

    /**
     * Rebuilds a camel-case TABLE_FORM_BUILDER, adding subClientId (0), orderState ('') and
     * serviceType (''). As in migrateFormBuilderTable, id is left out of the copy, so the rowid
     * alias hands out new ids. With an empty backup, three copied forms become ids 1, 2 and 3
     * whatever their ids were before. Its SQLiteException branch calls no other helper and only
     * reports the error.
     */
    fun migrateFormBuilderTableSafe(db: SupportSQLiteDatabase) {
        // Everything from the CREATE to the RENAME sits in one try, so the first failing statement
        // skips all later ones. Statements that already ran are not undone by this method.
        try {
            // created new table
            db.execSQL(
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
            db.execSQL(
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
            db.execSQL("DROP TABLE  TABLE_FORM_BUILDER")
            db.execSQL("ALTER TABLE TABLE_FORM_BUILDER_BACKUP RENAME TO TABLE_FORM_BUILDER")
        } catch (e: SQLiteException) {
            // Reporting only: the method returns normally, so the caller cannot tell from its
            // result whether TABLE_FORM_BUILDER was rebuilt.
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
     * The primary key covers formId, shipmentLocationId and formName together, so rows may share
     * any one or two of these. Only rows equal in all three collapse into one under OR REPLACE.
     * The copy is SELECT *, so FORM_STATUS must have the same eleven columns in the same order as
     * the backup. Nothing is caught, so errors reach the caller.
     */
    fun migrateFormStatusTable(db: SupportSQLiteDatabase) {
        // reads from the older FORM_STATUS table and stores the result as TABLE_FORM_STATUS
        db.execSQL(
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
        db.execSQL("INSERT OR REPLACE INTO FORM_STATUS_BACKUP SELECT * FROM FORM_STATUS")

        // drop old table
        db.execSQL("DROP TABLE FORM_STATUS ")

        // rename the new table to old one
        db.execSQL("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS ")
    }

    /**
     * Performs the same rebuild when the rows already live in TABLE_FORM_STATUS: backup under
     * FORM_STATUS_BACKUP, copy, drop, rename back. A composite primary key is not a rowid alias,
     * so SQLite keeps a hidden rowid beside it. If TABLE_FORM_STATUS is missing, the copy fails
     * with no such table and the catch runs migrateFormStatusTable, which reads FORM_STATUS
     * instead.
     */
    fun migrateFormStatusTableSafe(db: SupportSQLiteDatabase) {
        try {

            // With IF NOT EXISTS, a FORM_STATUS_BACKUP left by any of the form status helpers is
            // reused. Those helpers declare different column sets under this one name, so a
            // leftover's layout decides which columns exist after the rename.
            db.execSQL(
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
            db.execSQL("INSERT OR REPLACE INTO FORM_STATUS_BACKUP SELECT * FROM TABLE_FORM_STATUS")

            // drop old table
            db.execSQL("DROP TABLE TABLE_FORM_STATUS ")

            // rename the new table to old one
            db.execSQL("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS ")
        } catch (e: SQLiteException) {
            // The fallback issues its CREATE first. Since FORM_STATUS_BACKUP was already created
            // above, that statement does nothing, and the copy from FORM_STATUS lands in the
            // existing backup.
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
     * Rebuilds TABLE_FORM_STATUS with subClientId (0), orderState ('') and serviceType ('') added.
     * The copied columns are named in the same order on both sides, so each value lands in the
     * same-named column. The three new columns are absent from the list and take their defaults in
     * every row. Errors of either type are reported and not rethrown, and no older helper is
     * tried.
     */
    fun migrateFormStatusWithSubClient(db: SupportSQLiteDatabase) {
        try {

            // subClientId is NOT NULL DEFAULT 0, so any later insert that omits it still stores 0.
            // orderState and serviceType are nullable with '' defaults, which apply only when an
            // insert leaves them out.
            db.execSQL(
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

            // Runs the copy held in query. The string is joined from literals with no parameters,
            // so execSQL executes it as one fixed statement.
            db.execSQL(query)

            // drop old table
            db.execSQL("DROP TABLE TABLE_FORM_STATUS ")

            // rename the new table to old one
            db.execSQL("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS ")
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
     * Rebuilds TABLE_FORM_STATUS with isCustomFormDataExist added, defaulting to 1, and copies the
     * columns of the subclient layout. Because the new column is not copied, every existing row
     * reads 1 afterwards. The source must already contain subClientId, orderState and serviceType.
     * If it does not, SQLite reports no such column and the error is only reported, with no other
     * helper tried.
     */
    fun migrateFormStatusWithCustomData(db: SupportSQLiteDatabase) {
        try {

            // isCustomFormDataExist is nullable, so its default applies only when an insert leaves
            // the column out, as the copy below does.
            db.execSQL(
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

            // If this copy fails, control jumps to the catch with FORM_STATUS_BACKUP created but
            // empty and TABLE_FORM_STATUS untouched. The next form status helper that runs will
            // then find that backup and reuse it.
            db.execSQL(query)

            // drop old table
            db.execSQL("DROP TABLE TABLE_FORM_STATUS")

            // rename the new table to old one
            db.execSQL("ALTER TABLE FORM_STATUS_BACKUP RENAME TO TABLE_FORM_STATUS")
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
    fun migrateReasonsTable(db: SupportSQLiteDatabase) {
        // The backup declares clientRefMasterId both UNIQUE and the primary key, so OR REPLACE
        // keeps one row per id. Upper-case columns are listed against camel-case ones pairwise, so
        // REASON_ID_FMLM lands in reasonId. clientRefMasterCd, isDeleteFl, reasonId and reasonName
        // are NOT NULL with no default, so a NULL in any of them aborts the copy. Nothing is
        // caught, so that exception reaches the caller, including when migrateReasonsTableSafe
        // calls this from its catch block.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS REASONS_BACKUP  \n            " +
                    "(clientRefMasterId INTEGER UNIQUE  NOT NULL, " +
                    "clientRefMasterType TEXT,  \n            " +
                    "clientRefMasterCd TEXT NOT NULL,  " +
                    "isDeleteFl TEXT NOT NULL,  reasonId INTEGER NOT NULL, \n            " +
                    "reasonCd TEXT, reasonName TEXT NOT NULL, PRIMARY KEY(clientRefMasterId)) "
        )
        // inserting the old data in new table
        db.execSQL(
            "INSERT OR REPLACE INTO REASONS_BACKUP" +
                    "(clientRefMasterId, clientRefMasterType, \n            " +
                    "clientRefMasterCd, isDeleteFl, reasonId, " +
                    "reasonCd, reasonName) \n            SELECT CLIENT_REF_MASTER_ID, " +
                    "CLIENT_REF_MASTER_TYPE, CLIENT_REF_MASTER_CD, IS_DELETE_FL, \n            " +
                    "REASON_ID_FMLM, REASON_CD, REASON_NAME FROM TABLE_REASONS "
        )
        // The old table is dropped only after every row copied, and its upper-case column names
        // vanish with it.
        db.execSQL(
            "DROP TABLE TABLE_REASONS "
        )
        db.execSQL(
            "ALTER TABLE REASONS_BACKUP RENAME TO TABLE_REASONS "
        )

    }

    /**
     * Rebuilds a camel-case TABLE_REASONS and adds sequence with a default of -1. sequence is not
     * copied, so every existing reason reads -1 afterwards. NOT NULL together with that default
     * means any later insert that omits it also gets -1. A SQLiteException, such as no such column
     * when the table still has upper-case names, runs migrateReasonsTable before the error is
     * reported.
     */
    fun migrateReasonsTableSafe(db: SupportSQLiteDatabase) {

        try {
            // clientRefMasterId should be primary key

            db.execSQL(
                "CREATE TABLE IF NOT EXISTS REASONS_BACKUP  \n            " +
                        "(clientRefMasterId INTEGER UNIQUE  NOT NULL, " +
                        "clientRefMasterType TEXT,  \n            " +
                        "clientRefMasterCd TEXT NOT NULL,  " +
                        "isDeleteFl TEXT NOT NULL,  reasonId INTEGER NOT NULL, \n            " +
                        "reasonCd TEXT, reasonName TEXT NOT NULL, \n            " +
                        "sequence INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(clientRefMasterId)) "
            )

            // inserting the old data in new table
            db.execSQL(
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
            db.execSQL(
                "DROP TABLE TABLE_REASONS "
            )
            db.execSQL(
                "ALTER TABLE REASONS_BACKUP RENAME TO TABLE_REASONS "
            )
        } catch (e: SQLiteException) {
            // REASONS_BACKUP may already exist with the sequence column from the failed attempt.
            // In that case the fallback's CREATE is skipped, its copy fills that table, and
            // sequence holds -1 from its default.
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

    /**
     * Rebuilds TABLE_HELP_CONTENT with keyId as a TEXT primary key. The copy is SELECT *, so the
     * old table must have keyId, title, description, isNew, contentURL, drawableURL and
     * contentType in this order. Extra or missing columns make SQLite reject the INSERT. Every
     * column is NOT NULL with no default, so a NULL anywhere aborts the copy, and the exception
     * reaches the caller because nothing here catches it.
     */
    fun migrateHelpContentTable(db: SupportSQLiteDatabase) {
        // creating the new table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS TABLE_HELP_CONTENT_BACKUP  \n            " +
                    "(keyId TEXT NOT NULL, title TEXT  NOT NULL, " +
                    "description TEXT NOT NULL, isNew INTEGER  NOT NULL, \n            " +
                    "contentURL TEXT  NOT NULL, drawableURL TEXT  NOT NULL, " +
                    "\n            contentType TEXT  NOT NULL, PRIMARY KEY(keyId)) "
        )

        // A TEXT primary key is not a rowid alias. Rows with equal keyId collapse to one under OR
        // REPLACE; for example, two rows with keyId 'faq' become one.
        db.execSQL("INSERT OR REPLACE INTO TABLE_HELP_CONTENT_BACKUP SELECT * FROM TABLE_HELP_CONTENT ")

        db.execSQL("DROP TABLE TABLE_HELP_CONTENT ")

        // RENAME only changes the table's name in the schema, so the rows are not copied a second
        // time.
        db.execSQL("ALTER TABLE TABLE_HELP_CONTENT_BACKUP RENAME TO TABLE_HELP_CONTENT ")


    }

    /**
     * Rebuilds TABLE_IMAGE_STREAM as four columns, with id as the rowid alias and imageStream
     * stored as a BLOB. SELECT * copies by position, so the old table must list id, imageKey,
     * imageType and imageStream in that order. With BLOB affinity, no conversion is applied to the
     * copied bytes.
     */
    fun migrateImageStreamTable(db: SupportSQLiteDatabase) {
        // creating new table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS TABLE_IMAGE_STREAM_BACKUP  \n            " +
                    "(id INTEGER NOT NULL, imageKey TEXT NOT NULL, " +
                    "imageType TEXT NOT NULL, imageStream BLOB NOT NULL, \n            " +
                    "PRIMARY KEY(id)) "
        )

        // The whole table, blobs included, is copied in one statement, so the database holds two
        // copies of every image until the drop below.
        db.execSQL("INSERT OR REPLACE INTO TABLE_IMAGE_STREAM_BACKUP SELECT * FROM TABLE_IMAGE_STREAM")

        db.execSQL("DROP TABLE TABLE_IMAGE_STREAM ")

        db.execSQL("ALTER TABLE TABLE_IMAGE_STREAM_BACKUP RENAME TO TABLE_IMAGE_STREAM")

    }

    /**
     * Labels table column name has been changed
     */

    fun migrateLabelsTable(db: SupportSQLiteDatabase) {
        // creating new table
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS TABLE_LABELS_BACKUP (labelKey TEXT NOT NULL, \n            " +
                    "labelValue TEXT NOT NULL, PRIMARY KEY(labelKey))"
        )
        // inserting the old data in new table
        db.execSQL(
            "INSERT OR REPLACE INTO TABLE_LABELS_BACKUP ( labelKey, labelValue ) \n            " +
                    "SELECT LABEL_NAME, LABEL_VALUE FROM TABLE_LABELS"
        )
        // By the time of this drop, the label rows sit in TABLE_LABELS_BACKUP under labelKey and
        // labelValue, copied from LABEL_NAME and LABEL_VALUE. labelKey is the primary key, so two
        // old rows with the same LABEL_NAME leave a single row. A NULL LABEL_NAME or LABEL_VALUE
        // has no default to fall back on and aborts the copy before this line is reached.
        db.execSQL(
            "DROP TABLE  TABLE_LABELS"
        )

        db.execSQL(
            "ALTER TABLE TABLE_LABELS_BACKUP RENAME TO TABLE_LABELS"
        )
    }

    /**
     * Converts TABLE_LANGUAGE from upper-case to camel-case columns in four steps, each held in
     * its own local string. IS_DELETE_FL is copied into isDeleteFlag. clientRefMasterId, both
     * UNIQUE and the primary key, leaves one row per id. All five columns are NOT NULL without
     * defaults, so a NULL in any source column aborts the insert, and with no try/catch that
     * exception reaches the caller.
     */
    fun migrateLanguageTable(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_LANGUAGE_BACKUP  \n" +
                "            (clientRefMasterId INTEGER UNIQUE  NOT NULL, clientRefMasterType TEXT NOT NULL, \n" +
                "            clientRefMasterCd TEXT  NOT NULL, isDeleteFlag TEXT  NOT NULL, languageName TEXT NOT NULL,\n" +
                "\t        PRIMARY KEY(clientRefMasterId)) "
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO TABLE_LANGUAGE_BACKUP(clientRefMasterId, clientRefMasterType, \n" +
                "            clientRefMasterCd, isDeleteFlag, languageName) SELECT CLIENT_REF_MASTER_ID, CLIENT_REF_MASTER_TYPE, \n" +
                "            CLIENT_REF_MASTER_CD, IS_DELETE_FL, LANGUAGE_NAME FROM TABLE_LANGUAGE"
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LANGUAGE "
        // Runs only when the insert succeeded, since an exception from execSQL ends the method
        // before this line.
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_LANGUAGE_BACKUP RENAME TO TABLE_LANGUAGE"
        db.execSQL(queryRename)
    }

    /**
     * Converts TABLE_LINE_ITEM from upper-case to camel-case columns. The copy has no column list,
     * so the 21 selected values fill the 21 backup columns by position: LINE_ITEM_ID goes to
     * shipmentLineItemId, LINE_CRATE_LOADED_QTY to loadedQuantity and LENGTH to length. Quantities
     * stay INTEGER in this layout.
     */
    fun migrateLineItemTableV1(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_LINE_ITEM_BACKUP (shipmentLineItemId INTEGER NOT NULL, \n" +
                "                statusCdLineItem TEXT NOT NULL, shipmentDetailsIdInLineItem INTEGER NOT NULL, itemCd TEXT NOT NULL,\n" +
                "                itemName TEXT NOT NULL, itemPrice REAL NOT NULL, itemQuantity INTEGER NOT NULL, itemActualQuantity INTEGER NOT NULL, \n" +
                "                shipmentCrateMappingId INTEGER  NOT NULL, \n" +
                "                itemType TEXT, itemBarcode TEXT, itemWeight TEXT, loadedQuantity INTEGER NOT NULL , \n" +
                "                unloadedQuantity INTEGER NOT NULL , itemCrateMappingCode TEXT NOT NULL, \n" +
                "                updatedLoadedQtyStatus INTEGER NOT NULL DEFAULT 0, updatedUnloadedQtyStatus INTEGER NOT NULL DEFAULT 0, \n" +
                "                length REAL NOT NULL DEFAULT 0, width REAL NOT NULL DEFAULT 0, height REAL NOT NULL DEFAULT 0, weight REAL NOT NULL DEFAULT 0, \n" +
                "                PRIMARY KEY(shipmentLineItemId))"
        // length, width, height and weight are NOT NULL DEFAULT 0, so under OR REPLACE a NULL
        // LENGTH becomes 0 rather than failing. A NULL in itemName or itemPrice, which have no
        // default, aborts the copy.
        db.execSQL(query)

        val queryInsert =
                "INSERT OR REPLACE INTO TABLE_LINE_ITEM_BACKUP SELECT LINE_ITEM_ID, LINE_ITEM_STATUS_CODE, \n" +
                        "            LINE_SHIPMENT_DETAILS_ID, LINE_ITEM_CODE, LINE_ITEM_NAME, LINE_ITEM_PRICE, LINE_ITEM_QTY, \n" +
                        "            LINE_ITEM_ACTUAL_QTY, LINE_CRATE_SHIPMENT_MAPPING_ID, LINE_ITEM_TYPE, LINE_ITEM_BARCODE, \n" +
                        "            LINE_ITEM_WEIGHT, LINE_CRATE_LOADED_QTY, LINE_CRATE_UNLOADED_QTY, LINE_ITEM_CRATE_CODE, \n" +
                        "            LINE_ITEM_QTY_UPDATED_LOAD, LINE_ITEM_QTY_UPDATED_UNLOAD, LENGTH, WIDTH, HEIGHT, WEIGHT FROM TABLE_LINE_ITEM"
        // Only the order of the values matters here. Adding a column to the CREATE without adding
        // one to this SELECT at the same place makes the counts differ, and SQLite rejects the
        // statement.
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LINE_ITEM"
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_LINE_ITEM_BACKUP RENAME TO TABLE_LINE_ITEM"
        db.execSQL(queryRename)
    }

    /**
     * Rebuilds a camel-case TABLE_LINE_ITEM and adds isNewItem. Both column lists name the 21
     * existing columns, so the source may hold them in any order. isNewItem is left out of the
     * copy and is 0 in every copied row.
     */
    fun migrateLineItemTableV2(db: SupportSQLiteDatabase) {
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
        // isNewItem is NOT NULL DEFAULT 0, so rows inserted later without it also get 0.
        db.execSQL(query)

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
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LINE_ITEM"
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_LINE_ITEM_BACKUP RENAME TO TABLE_LINE_ITEM"
        db.execSQL(queryRename)
    }


    /**
     * Changes itemQuantity, itemActualQuantity, loadedQuantity and unloadedQuantity from INTEGER
     * to REAL, keeps the rest of the V2 layout, and copies all 22 columns. Nothing is caught, so a
     * failure in any step reaches the caller, leaving the steps that already ran in place.
     */
    fun migrateLineItemTableV3(db: SupportSQLiteDatabase) {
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

        // Declared types only set affinity in SQLite. Declaring REAL here is what makes the copy
        // below convert stored integers, since SQLite's ALTER TABLE cannot change the type of an
        // existing column.
        db.execSQL(query)

        // Because of REAL column affinity, stored integers are converted when they are copied, so
        // a quantity of 3 becomes 3.0. isNewItem is copied as well, so every row keeps the value
        // it held before.
        val queryInsert = "INSERT OR REPLACE INTO TABLE_LINE_ITEM_BACKUP \n" +
                "            (isNewItem, shipmentLineItemId, \n" +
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
                "            isNewItem, shipmentLineItemId, \n" +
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
        // Only values that read as numbers are converted. A value that cannot, such as the text
        // 'abc', is stored unchanged despite REAL affinity.
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_LINE_ITEM"
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_LINE_ITEM_BACKUP RENAME TO TABLE_LINE_ITEM"
        db.execSQL(queryRename)
    }

    /**
     * Converts TABLE_MOBILE_MENU_ACCESS to camel-case columns through MENU_ACCESSS_BACKUP, mapping
     * key_id to accessId and IS_MANDATORY_FL to isMandatoryFlag. accessId is an INTEGER
     * single-column primary key and so the rowid alias. Because key_id is copied explicitly, the
     * ids carry over.
     */
    fun migrateMenuAccessTableV1(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS MENU_ACCESSS_BACKUP \n" +
                "            ( accessId INTEGER NOT NULL, defaultAccessName TEXT NOT NULL, accessDescription TEXT NOT NULL,    \n" +
                "            accessSequence INTEGER NOT NULL, isScreenAccess INTEGER NOT NULL, isMandatoryFlag TEXT NOT NULL, \n" +
                "            PRIMARY KEY(accessId)) "
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO MENU_ACCESSS_BACKUP(\n" +
                "            accessId, defaultAccessName, accessDescription, accessSequence, isScreenAccess, isMandatoryFlag) \n" +
                "            SELECT key_id, DEFAULT_ACCESS_NAME, ACCESS_DESCRIPTION, ACCESS_SEQUENCE, IS_SCREEN_ACCESS,\n" +
                "            IS_MANDATORY_FL FROM TABLE_MOBILE_MENU_ACCESS"
        // Six columns are named on each side and paired in order, so DEFAULT_ACCESS_NAME fills
        // defaultAccessName. Every target column is NOT NULL without a default, so a single NULL
        // aborts the copy.
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_MOBILE_MENU_ACCESS "
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE MENU_ACCESSS_BACKUP RENAME TO TABLE_MOBILE_MENU_ACCESS"
        db.execSQL(queryRename)
    }

    /**
     * Rebuilds a camel-case TABLE_MOBILE_MENU_ACCESS and adds additionalDetails. That column is
     * nullable and has no default, so every copied row holds NULL there until something writes it.
     */
    fun migrateMenuAccessTableV2(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS MENU_ACCESSS_BACKUP \n" +
                "            ( accessId INTEGER NOT NULL, defaultAccessName TEXT NOT NULL, accessDescription TEXT NOT NULL,    \n" +
                "            accessSequence INTEGER NOT NULL, isScreenAccess INTEGER NOT NULL, isMandatoryFlag TEXT NOT NULL, additionalDetails TEXT,\n" +
                "            PRIMARY KEY(accessId)) "
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO MENU_ACCESSS_BACKUP(\n" +
                "            accessId, defaultAccessName, accessDescription, accessSequence, isScreenAccess, isMandatoryFlag) \n" +
                "            SELECT accessId, defaultAccessName, accessDescription, accessSequence, isScreenAccess, isMandatoryFlag FROM TABLE_MOBILE_MENU_ACCESS"
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_MOBILE_MENU_ACCESS "
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE MENU_ACCESSS_BACKUP RENAME TO TABLE_MOBILE_MENU_ACCESS"
        db.execSQL(queryRename)
    }

    /**
     * Rebuilds TABLE_METRIC_CONVERSION with id as the rowid alias. SELECT * copies by position
     * into id, conversionUnits, precision and conversionMultiplier, so the old table must have
     * exactly these four columns in this order. conversionMultiplier has REAL affinity, so an
     * integer multiplier such as 1000 is stored as 1000.0.
     */
    fun migrateMetricConversionTable(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_METRIC_CONVERSION_BACKUP  \n" +
                "            (id INTEGER NOT NULL, conversionUnits TEXT NOT NULL, precision INTEGER NOT NULL, \n" +
                "            conversionMultiplier REAL NOT NULL, \n" +
                "            PRIMARY KEY(id)) "
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO TABLE_METRIC_CONVERSION_BACKUP SELECT * FROM TABLE_METRIC_CONVERSION"

        db.execSQL(queryInsert)
        val queryDrop = "DROP TABLE TABLE_METRIC_CONVERSION "
        db.execSQL(queryDrop)
        val queryRename = "ALTER TABLE TABLE_METRIC_CONVERSION_BACKUP RENAME TO TABLE_METRIC_CONVERSION"
        db.execSQL(queryRename)
    }

    /**
     * Converts TABLE_ODOMETER_HISTORY from its OD_-prefixed upper-case columns, filling the
     * thirteen backup columns by position: OD_START_READING becomes startReading and OD_START_ADDR
     * becomes startAddress. Start readings, coordinates and time are NOT NULL with no default, so
     * a row missing any of them aborts the copy. End values may be NULL.
     */
    fun migrateOdometerHistoryTableV1(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_HISTORY_BACKUP (odometerId INTEGER NOT NULL, \n" +
                "                startTripId INTEGER NOT NULL, endTripId INTEGER, startReading REAL NOT NULL, endReading REAL, \n" +
                "                startLatitude REAL NOT NULL, startLongitude REAL NOT NULL, endLatitude REAL, endLongitude REAL, \n" +
                "                startTime INTEGER NOT NULL, endTime INTEGER, startAddress TEXT, endAddress TEXT, \n" +
                "                PRIMARY KEY(odometerId))"
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_HISTORY_BACKUP SELECT ODOMETER_ID, START_TRIP_ID, \n" +
                "            END_TRIP_ID, OD_START_READING, OD_END_READING, OD_START_LATITUDE, OD_START_LONGITUDE, \n" +
                "            OD_END_LATITUDE, OD_END_LONGITUDE, OD_START_TIME, OD_END_TIME, OD_START_ADDR, \n" +
                "            OD_END_ADDR FROM TABLE_ODOMETER_HISTORY"
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_ODOMETER_HISTORY"
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_ODOMETER_HISTORY_BACKUP RENAME TO TABLE_ODOMETER_HISTORY"
        db.execSQL(queryRename)
    }

    /**
     * Rebuilds a camel-case TABLE_ODOMETER_HISTORY with tripName added. The thirteen existing
     * columns are named on both sides, and tripName, left out, is '' in every row. Errors are
     * reported through CrashReporter.getInstance() and Logger3 and not rethrown. Unlike
     * migrateOdometerStatusTableV2, this method does not fall back to the V1 copy.
     */
    fun migrateOdometerHistoryTableV2(db: SupportSQLiteDatabase) {
        try {
            val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_HISTORY_BACKUP (odometerId INTEGER NOT NULL, \n" +
                    "                startTripId INTEGER NOT NULL, endTripId INTEGER, startReading REAL NOT NULL, endReading REAL, \n" +
                    "                startLatitude REAL NOT NULL, startLongitude REAL NOT NULL, endLatitude REAL, endLongitude REAL, \n" +
                    "                startTime INTEGER NOT NULL, endTime INTEGER, startAddress TEXT, endAddress TEXT, tripName TEXT DEFAULT '', \n" +
                    "                PRIMARY KEY(odometerId))"
            db.execSQL(query)

            val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_HISTORY_BACKUP(odometerId, startTripId, endTripId, \n" +
                    "            startReading, endReading, startLatitude, startLongitude, endLatitude, endLongitude, startTime, \n" +
                    "            endTime, startAddress, endAddress)\n" +
                    "            SELECT odometerId, startTripId, endTripId, startReading, endReading, startLatitude, startLongitude, endLatitude, \n" +
                    "            endLongitude, startTime, endTime, startAddress, endAddress FROM TABLE_ODOMETER_HISTORY"
            db.execSQL(queryInsert)

            val queryDrop = "DROP TABLE TABLE_ODOMETER_HISTORY"
            db.execSQL(queryDrop)

            val queryRename = "ALTER TABLE TABLE_ODOMETER_HISTORY_BACKUP RENAME TO TABLE_ODOMETER_HISTORY"
            db.execSQL(queryRename)
        } catch (exception: SQLiteException) {
            // If the failure happened in the copy, TABLE_ODOMETER_HISTORY_BACKUP stays behind
            // empty, and the old table keeps its rows and layout.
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
     * Converts TABLE_ODOMETER_STATUS from upper-case columns, mapping key_id to id and
     * START_READING to odometerStartReading by position. Every column except id is TEXT, so
     * numbers are stored as text: a reading of 1234 becomes '1234' and a latitude of 12.5 becomes
     * '12.5'. Nothing is caught, so when migrateOdometerStatusTableV2 calls this from its catch
     * block, an error here leaves that block as well.
     */
    fun migrateOdometerStatusTableV1(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_STATUS_BACKUP (id INTEGER NOT NULL, \n" +
                "            serverId TEXT NOT NULL, startTripId TEXT, endTripId TEXT, tripStartStatus TEXT, \n" +
                "            tripEndStatus TEXT, \n" +
                "            deliveryMediumId TEXT NOT NULL, odometerStartReading TEXT NOT NULL, odometerEndReading TEXT, \n" +
                "            startLongitude TEXT NOT NULL, startLatitude TEXT NOT NULL, endLongitude TEXT, endLatitude TEXT, \n" +
                "            startTime TEXT NOT NULL, endTime TEXT, \n" +
                "            PRIMARY KEY(id))"
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_STATUS_BACKUP SELECT key_id, SERVER_ID, START_TRIP_ID, \n" +
                "        END_TRIP_ID, TRIP_START_STATUS, TRIP_END_STATUS, DELIVERYMEDIUM_ID, START_READING, \n" +
                "        END_READING, START_LONG, START_LAT, END_LONG, END_LAT, START_TIME, END_TIME FROM TABLE_ODOMETER_STATUS"
        // The SELECT lists fifteen values for the fifteen backup columns. START_LONG comes before
        // START_LAT, matching startLongitude before startLatitude in the backup.
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_ODOMETER_STATUS"
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_ODOMETER_STATUS_BACKUP RENAME TO TABLE_ODOMETER_STATUS"
        db.execSQL(queryRename)
    }

    /**
     * Rebuilds TABLE_ODOMETER_STATUS when it already has camel-case names. The layout is the same
     * as in V1, so this is a straight copy, drop and rename. If those names are absent, the copy
     * fails and the catch copies from the upper-case names into the backup this method already
     * created.
     */
    fun migrateOdometerStatusTableV2(db: SupportSQLiteDatabase) {
        try {
            val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_STATUS_BACKUP (id INTEGER NOT NULL, \n" +
                    "                serverId TEXT NOT NULL, startTripId TEXT, endTripId TEXT, tripStartStatus TEXT, \n" +
                    "                tripEndStatus TEXT, \n" +
                    "                deliveryMediumId TEXT NOT NULL, odometerStartReading TEXT NOT NULL, odometerEndReading TEXT, \n" +
                    "                startLongitude TEXT NOT NULL, startLatitude TEXT NOT NULL, endLongitude TEXT, endLatitude TEXT, \n" +
                    "                startTime TEXT NOT NULL, endTime TEXT, \n" +
                    "                PRIMARY KEY(id))"
            db.execSQL(query)

            val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_STATUS_BACKUP SELECT id, serverId, startTripId, \n" +
                    "            endTripId, tripStartStatus, tripEndStatus, deliveryMediumId, odometerStartReading, \n" +
                    "            odometerEndReading, startLongitude, startLatitude, endLongitude, endLatitude, startTime, endTime FROM TABLE_ODOMETER_STATUS"
            db.execSQL(queryInsert)

            val queryDrop = "DROP TABLE TABLE_ODOMETER_STATUS"
            db.execSQL(queryDrop)

            val queryRename = "ALTER TABLE TABLE_ODOMETER_STATUS_BACKUP RENAME TO TABLE_ODOMETER_STATUS"
            db.execSQL(queryRename)
        } catch (exception: SQLiteException) {
            // Fall back to migrating from the legacy column names
            migrateOdometerStatusTableV1(db)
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
     * Converts TABLE_ODOMETER from upper-case columns, mapping ODO_KEY_ID to id, ODO_READING to
     * odometerReading and SYNC_COMPLETE to syncStatus. tripId is not copied and takes its default
     * 0 in every row. Under OR REPLACE, a NULL LATITUDE becomes 0, while a NULL CURRENT_TIME or
     * ODOMETER_ID has no default and aborts the copy.
     */
    fun migrateOdometerTable(db: SupportSQLiteDatabase) {
        val query = "CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_BACKUP (id INTEGER NOT NULL, \n" +
                "                tripStatus TEXT, tripId INTEGER DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n" +
                "                odometerReading REAL NOT NULL DEFAULT 0, currentTime TEXT NOT NULL, currentTimeInMS INTEGER NOT NULL DEFAULT 0, \n" +
                "                imagePath TEXT, odometerId TEXT NOT NULL, \n" +
                "                odometerServerId INTEGER DEFAULT 0, syncStatus INTEGER NOT NULL DEFAULT 0, \n" +
                "                PRIMARY KEY(id))"
        db.execSQL(query)

        val queryInsert = "INSERT OR REPLACE INTO TABLE_ODOMETER_BACKUP(id,tripStatus,latitude, longitude, \n" +
                "            odometerReading, currentTime, currentTimeInMS, imagePath, odometerId, odometerServerId, syncStatus ) SELECT ODO_KEY_ID, TRIP_STATUS, \n" +
                "            LATITUDE, LONGITUDE, ODO_READING, CURRENT_TIME, CURRENT_TIME_IN_MS, \n" +
                "            IMAGE_PATH, ODOMETER_ID, ODOMETER_SERVER_ID, SYNC_COMPLETE FROM TABLE_ODOMETER"
        db.execSQL(queryInsert)

        val queryDrop = "DROP TABLE TABLE_ODOMETER"
        db.execSQL(queryDrop)

        val queryRename = "ALTER TABLE TABLE_ODOMETER_BACKUP RENAME TO TABLE_ODOMETER"
        db.execSQL(queryRename)
    }

    // Table migration steps that rebuild the odometer, offline, scanned orders, service
    // area, shipment image and shipment location tables.
    fun migrateOdometerTableV2(db: SupportSQLiteDatabase) {
        // Uses the same target layout as migrateOdometerTable but reads camel-case names. tripId
        // is again left out of the copy, so each copied row gets the default 0. The raw string
        // keeps its line breaks and indentation, which SQLite treats as ordinary whitespace.
        db.execSQL("""CREATE TABLE IF NOT EXISTS TABLE_ODOMETER_BACKUP (id INTEGER NOT NULL, 
                tripStatus TEXT, tripId INTEGER DEFAULT 0, latitude REAL NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, 
                odometerReading REAL NOT NULL DEFAULT 0, currentTime TEXT NOT NULL, currentTimeInMS INTEGER NOT NULL DEFAULT 0, 
                imagePath TEXT, odometerId TEXT NOT NULL, 
                odometerServerId INTEGER DEFAULT 0, syncStatus INTEGER NOT NULL DEFAULT 0, 
                PRIMARY KEY(id))""")
        db.execSQL("""INSERT OR REPLACE INTO TABLE_ODOMETER_BACKUP(id, tripStatus, latitude, longitude, 
            odometerReading, currentTime, currentTimeInMS, imagePath, odometerId, odometerServerId, syncStatus) 
            SELECT id, tripStatus, latitude, longitude, odometerReading, currentTime, currentTimeInMS, 
            imagePath, odometerId, odometerServerId, syncStatus FROM TABLE_ODOMETER""")
        db.execSQL("""DROP TABLE TABLE_ODOMETER""")
        db.execSQL("""ALTER TABLE TABLE_ODOMETER_BACKUP RENAME TO TABLE_ODOMETER""")
    }

    /**
     * Rebuilds TABLE_OFFLINE with offlineData declared UNIQUE and NOT NULL. SELECT * copies by
     * position into id, shipmentDetailsId, shipmentLocationId, actionId, dataStatus and
     * offlineData, so the old table must have exactly these six columns in order. OR REPLACE also
     * applies to the UNIQUE constraint: if rows 4 and 9 hold the same offlineData text, the one
     * copied second deletes the first and only one survives, even though their ids differ.
     */
    fun migrateOfflineTable(db: SupportSQLiteDatabase) {
        db.execSQL("""CREATE TABLE IF NOT EXISTS TABLE_OFFLINE_BACKUP  
            (id INTEGER NOT NULL, shipmentDetailsId INTEGER, shipmentLocationId INTEGER, 
	        actionId INTEGER NOT NULL, dataStatus TEXT NOT NULL, offlineData TEXT UNIQUE NOT NULL, PRIMARY KEY(id)) """)
        db.execSQL("INSERT OR REPLACE INTO TABLE_OFFLINE_BACKUP SELECT * FROM TABLE_OFFLINE")

        db.execSQL("""DROP TABLE TABLE_OFFLINE """)

        db.execSQL("""ALTER TABLE TABLE_OFFLINE_BACKUP RENAME TO TABLE_OFFLINE""")
    }

    /**
     * Creates TABLE_LOAD_UNLOAD_BARCODE and TABLE_SCANNED_ORDERS without copying anything. With IF
     * NOT EXISTS, a table that already exists is left as it is whatever its columns, so this
     * cannot change an existing layout.
     */
    fun createScannedOrdersTables(db: SupportSQLiteDatabase) {
        db.execSQL("""CREATE TABLE IF NOT EXISTS TABLE_LOAD_UNLOAD_BARCODE 
                (id INTEGER NOT NULL, continuousScanBarcode TEXT NOT NULL, PRIMARY KEY(id)) """)

        // shipmentId is an INTEGER single-column primary key and so the rowid alias, giving at
        // most one scanned order per shipment.
        db.execSQL("""CREATE TABLE IF NOT EXISTS TABLE_SCANNED_ORDERS 
                (shipmentId INTEGER NOT NULL, orderNo TEXT , destClientNodeName TEXT NOT NULL, 
                 destinationAddr TEXT NOT NULL, isChecked INTEGER NOT NULL, response TEXT NOT NULL, 
                 PRIMARY KEY(shipmentId)) """)
    }

    /**
     * Rebuilds TABLE_SCANNED_ORDERS with the manifest columns isManifest and manifestId added
     * after response, keeping shipmentId as the rowid primary key. The six older columns are named
     * on both sides of the copy.
     */
    fun migrateScannedOrdersTable(db: SupportSQLiteDatabase) {

        db.execSQL("""CREATE TABLE IF NOT EXISTS TABLE_SCANNED_ORDERS_BACKUP 
                (shipmentId INTEGER NOT NULL, orderNo TEXT , destClientNodeName TEXT NOT NULL, 
                 destinationAddr TEXT NOT NULL, isChecked INTEGER NOT NULL, response TEXT NOT NULL, isManifest INTEGER NOT NULL,
                 manifestId TEXT NOT NULL, PRIMARY KEY(shipmentId)) """)

        db.execSQL("""INSERT OR REPLACE INTO TABLE_SCANNED_ORDERS_BACKUP(shipmentId, orderNo, destClientNodeName, destinationAddr,
             isChecked, response)
             SELECT shipmentId, orderNo, destClientNodeName, destinationAddr,
             isChecked, response FROM TABLE_SCANNED_ORDERS""")

        db.execSQL("""DROP TABLE TABLE_SCANNED_ORDERS""")

        db.execSQL("""ALTER TABLE TABLE_SCANNED_ORDERS_BACKUP RENAME TO TABLE_SCANNED_ORDERS""")
    }

    /**
     * Rebuilds TABLE_SERVICE_AREA with serviceAreaId as the rowid alias. SELECT * copies by
     * position into the seven columns, so the old table must list serviceAreaId, vendorId,
     * vendorName, branchId, branchName, locality and subLocality in that order. vendorName has no
     * default, so a NULL there aborts the copy.
     */
    fun migrateServiceAreaTable(db: SupportSQLiteDatabase) {
        db.execSQL("""CREATE TABLE IF NOT EXISTS TABLE_SERVICE_AREA_BACKUP  
            (serviceAreaId INTEGER NOT NULL, vendorId INTEGER NOT NULL, vendorName TEXT NOT NULL, branchId INTEGER NOT NULL, 
            branchName TEXT, locality TEXT, subLocality TEXT, 
            PRIMARY KEY(serviceAreaId)) """)

        db.execSQL("""INSERT OR REPLACE INTO TABLE_SERVICE_AREA_BACKUP SELECT * FROM TABLE_SERVICE_AREA """)

        db.execSQL("""DROP TABLE TABLE_SERVICE_AREA """)

        db.execSQL("""ALTER TABLE TABLE_SERVICE_AREA_BACKUP RENAME TO TABLE_SERVICE_AREA """)
    }

    /**
     * Converts TABLE_SHIPMENT_IMAGE_MAP to camel-case columns while keeping its name. The copy has
     * no column list, so the thirteen values fill the backup by position: SHIPMENT_ITEM_ID lands
     * in shipmentLocationId, SHIPMENT_ID in shipmentDetailsId and IMAGE_UPLOAD_URL in imageUrl.
     * imageName is the primary key, so images sharing a name collapse to one row. status has a
     * default of 'NEW', but because STATUS is copied explicitly, a NULL status stays NULL.
     */
    fun migrateShipmentImageTable(db: SupportSQLiteDatabase) {
        db.execSQL("""CREATE TABLE IF NOT EXISTS SHIPMENT_IMAGE_BACKUP 
            ( shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, imageName TEXT NOT NULL, imagePath TEXT, 
            imageCaption TEXT, imageType TEXT NOT NULL, imageUniqueId TEXT NOT NULL, imageUrl TEXT, isImageUploaded INTEGER NOT NULL DEFAULT 0, 
            isShipmentDelivered INTEGER NOT NULL DEFAULT 0, groupShipmentIds TEXT, groupShipmentLocIds TEXT, 
            status TEXT DEFAULT 'NEW', PRIMARY KEY(imageName)) """)

        // isImageUploaded and isShipmentDelivered are NOT NULL DEFAULT 0, so a NULL in
        // IS_IMAGE_UPLOADED or IS_SHIPMENT_DELIVERED becomes 0 under OR REPLACE instead of
        // aborting.
        db.execSQL("""INSERT OR REPLACE INTO SHIPMENT_IMAGE_BACKUP SELECT SHIPMENT_ITEM_ID , SHIPMENT_ID, 
        IMAGE_NAME , IMAGE_PATH , IMAGE_CAPTION , IMAGE_TYPE, IMAGE_UNIQUE_ID, IMAGE_UPLOAD_URL, IS_IMAGE_UPLOADED , 
        IS_SHIPMENT_DELIVERED , GROUP_SHIPMENT_IDS , GROUP_SHIPMENT_LOCATION_IDS , STATUS 
        FROM TABLE_SHIPMENT_IMAGE_MAP""")

        // Dropping here also discards any index on TABLE_SHIPMENT_IMAGE_MAP; the rebuilt table has
        // only its imageName key.
        db.execSQL("""DROP TABLE TABLE_SHIPMENT_IMAGE_MAP """)

        db.execSQL("""ALTER TABLE SHIPMENT_IMAGE_BACKUP RENAME TO TABLE_SHIPMENT_IMAGE_MAP""")
    }

    /**
     * Builds TABLE_SHIPMENT_LOCATION from the older TABLE_ALL_SHIPMENT_LOC_DETAILS. The backup
     * gets the 47-column camel-case layout, the rows are copied, the old table is dropped, and the
     * backup takes the new name rather than the old one. Nothing is caught, so errors reach the
     * caller. migrateShipmentLocationTableSafely and recreateShipmentLocationTable call this from
     * their catch blocks, where such an error leaves those methods too.
     */
    fun migrateShipmentLocationTable(db: SupportSQLiteDatabase) {
        // If a helper with a wider layout already created SHIPMENT_LOCATION_BACKUP and then
        // failed, IF NOT EXISTS keeps that wider table. The copy below then fills only the 47
        // listed columns, and the rest keep their defaults.
        db.execSQL("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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

        // The copy is positional: the Nth selected column fills the Nth listed column, so SHIPMENT_ID
        // lands in shipmentDetailsId and SHIPMENT_ORDER_NO in orderNo. Reordering either list
        // shifts every value after the change. Under OR REPLACE, a NULL headed for a NOT NULL
        // column with a default takes that default (a NULL LATITUDE becomes 0), while one with no
        // default aborts the statement.
        db.execSQL("""INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP(shipmentLocationId, shipmentDetailsId, deliveryOrder, 
        locationStatusCd, capacityInUnits, capacityInVolume, capacityInWeight, serviceTimeInMinutes, startTimeWindow, 
        endTimeWindow, etaWithoutServiceTime, packageValue, shipmentOrderTypeCd, startDt, endDt, deliveryTypeCd, paymentType, 
        originClientNodeId, destClientNodeId, clientNodeName, clientShipmentId, clientBranchId, clientNodeId, address, 
        latitude, longitude, clientNodePhone, orderType, timeStamp, completedOrderTimeStamp, eta, orderSequence, 
        packageStatusCd, calculatedEndDt, isPartialDeliveryAllowedFl, shipmentNotes, deliveryType, nodeMobileNumbers, 
        isOrderProcessed, orderState, isP2P, priority, awbNumber, orderNo, serviceTypeDesc, packageWeight, 
        estimatedDeliveryfee) SELECT SHIPMENT_LOCATION_ID, SHIPMENT_ID, 
        DELIVERY_ORDER, LOCATION_STATUS_CD, CAPACITY_IN_UNITS, CAPACITY_IN_VOLUME, CAPACITY_IN_WEIGHT, 
        SERVICE_TIME_IN_MINS, START_TIME_WINDOW, END_TIME_WINDOW, ETA_WO_SERVICETIME, PACKAGE_VALUE, 
        SHIPMENT_ORDER_TYPE_CD, START_DT, END_DT, DELIVERY_TYPE_CD, PAYMENT_TYPE, ORIGIN_CLIENT_NODE_ID, 
        DEST_CLIENT_NODE_ID, CLIENT_NODE_NAME, CLIENT_SHIPMENT_ID, CLIENT_BRANCH_ID, CLIENT_NODE_ID, 
        ADDRESS, LATITUDE, LONGITUDE, CLIENT_NODE_PHONE, ORDER_TYPE, TIMESTAMP, COMPLETE_ORDER_TIMESTAMP,   
        ETA, ORDER_SEQUENCE, PACKAGAE_STATUS_CODE, calculatedEndDate, IS_PARTIAL_DELIVERY_ALLOWED, 
        shipmentNotes, DELIVERY_TYPE, MOBILE_NUMBERS, IS_ORDER_PROCESSED, ORDER_STATE, IS_P2P_ORDER, 
        PRIORITY, AWB_NUMBER, SHIPMENT_ORDER_NO, SERVICE_TYPE_DESC, PACKAGE_WEIGHT, 
        ESTIMATED_DELIVERY_FEE FROM TABLE_ALL_SHIPMENT_LOC_DETAILS""")

        // The old table is dropped only after the copy. Its name is not reused, since the rename
        // below targets TABLE_SHIPMENT_LOCATION.
        db.execSQL("""DROP TABLE TABLE_ALL_SHIPMENT_LOC_DETAILS""")

        // RENAME fails if TABLE_SHIPMENT_LOCATION already exists, so this path completes only when
        // the database has no table of that name.
        db.execSQL("""ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION""")
    }

    /**
     * Rebuilds an existing camel-case TABLE_SHIPMENT_LOCATION into the 68-column layout that adds
     * movementType through manifestId. Only the 47 earlier columns are copied, so the 21 new ones
     * start at their defaults: '' for text, 0 for noOfItems and noOfAttempts, and 0.0 for
     * packageVolume. If TABLE_SHIPMENT_LOCATION does not exist yet, the copy fails with no such
     * table and the catch builds it from TABLE_ALL_SHIPMENT_LOC_DETAILS.
     */
    fun migrateShipmentLocationTableSafely(db: SupportSQLiteDatabase) {
        try {
            db.execSQL("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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

            // Both lists are written out in the same order, and pairing is by position. Inserting
            // a name into one list without the other shifts every later value into the next
            // column.
            db.execSQL(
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

            // The drop comes after a successful copy, so a copy failure leaves
            // TABLE_SHIPMENT_LOCATION and its rows in place.
            db.execSQL("""DROP TABLE TABLE_SHIPMENT_LOCATION""")

            db.execSQL("""ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION""")
        } catch (e: SQLiteException) {
            // Fall back to building the table from the older shipment location details table
            migrateShipmentLocationTable(db)
            // The fallback's CREATE finds the 68-column SHIPMENT_LOCATION_BACKUP already made
            // above and keeps it. The rows from TABLE_ALL_SHIPMENT_LOC_DETAILS therefore land in
            // the wider layout, with the 21 newer columns at their defaults.
            CrashReporter.getInstance()
                .log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance()
                .log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }

    /**
     * Rebuilds TABLE_SHIPMENT_LOCATION into a 69-column layout that adds addressNotes. As in
     * migrateShipmentLocationTableSafely, only the 47 earlier columns are copied, so movementType
     * through manifestId, and addressNotes, take their declared defaults in every row. A
     * SQLiteException runs migrateShipmentLocationTable before reporting.
     */
    fun recreateShipmentLocationTable(db: SupportSQLiteDatabase) {
        try {
            // Every added column has a default, so later inserts that omit them are still
            // accepted. Among them, only noOfItems, noOfAttempts and packageVolume are NOT NULL.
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
            db.execSQL(createTableStatement)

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
            // A NULL copied into a NOT NULL column without a default, such as orderNo or address,
            // aborts this statement and sends control to the catch. A NULL in latitude or
            // startTimeWindow instead becomes 0.
            db.execSQL(migrateDataStatement)

            val dropTableStatement = "DROP TABLE TABLE_SHIPMENT_LOCATION"
            db.execSQL(dropTableStatement)

            val renameTableStatement = "ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION"
            db.execSQL(renameTableStatement)
        } catch (e: SQLiteException) {
            // Fall back to the previous table layout
            migrateShipmentLocationTable(db)
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }

    /**
     * Rebuilds TABLE_SHIPMENT_LOCATION into a 70-column layout that adds isOtpGenerated, copying
     * all 69 columns of the addressNotes layout so their values carry over. isOtpGenerated is
     * nullable with default 0 and is not copied, so every row starts at 0. A SQLiteException runs
     * recreateShipmentLocationTable, which can in turn run migrateShipmentLocationTable, so one
     * failure can trigger two nested fallbacks before anything is reported.
     */
    fun recreateShipmentLocationTableWithOtp(db: SupportSQLiteDatabase) {
        try {
            // This layout differs from recreateShipmentLocationTable's only by isOtpGenerated.
            // When the catch falls back to that helper, its CREATE finds this backup and keeps it,
            // extra column included.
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
            db.execSQL(createTableStatement)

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
            // The source must already have addressNotes and the columns through manifestId. A
            // table in the 47- or 68-column layout makes SQLite report no such column here.
            db.execSQL(migrateDataStatement)

            val dropTableStatement = "DROP TABLE TABLE_SHIPMENT_LOCATION"
            db.execSQL(dropTableStatement)

            val renameTableStatement = "ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION"
            db.execSQL(renameTableStatement)
        } catch (e: SQLiteException) {
            // Fall back to the previous table layout
            recreateShipmentLocationTable(db)
            // Control reaches these reporting calls only if recreateShipmentLocationTable
            // returned, which it does after any failure it catches itself. An exception thrown by
            // its own fallback passes straight through here.
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        } catch (e: IllegalStateException) {
            CrashReporter.getInstance().log(e.message!!)
            CrashReporter.getInstance().recordException(e)
            Logger.e("DatabaseModule ", "DatabaseModule -> Migration Error $e")
        }
    }

    // Database schema migrations for the shipment location, aggregated orders view and alert status tables.
    // Rebuilds TABLE_SHIPMENT_LOCATION with the isOtpGenerated and sendVerificationCd columns
    fun migrateShipmentLocationWithOtpColumns(db: SupportSQLiteDatabase) {
        try {
            // The copy below covers the 69 columns through addressNotes. isOtpGenerated and
            // sendVerificationCd are left out, so every row ends with 0 and 1 respectively.
            db.execSQL("CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP \n        (shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, \n        locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, \n        serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  \n        etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, \n        startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, \n        destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, \n        clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n        clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, \n        eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, \n        isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, \n        isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, \n        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, movementType TEXT DEFAULT '', \n        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', \n        clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n        noOfAttempts INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', \n        apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', \n        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', \n            addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER DEFAULT 0, sendVerificationCd INTEGER DEFAULT 1,\n        PRIMARY KEY(shipmentLocationId))")

            db.execSQL("INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP\n        (shipmentLocationId, \n        shipmentDetailsId, \n        deliveryOrder, \n        locationStatusCd, \n        capacityInUnits, \n        capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority, \n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes) \n        SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority,\n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes FROM TABLE_SHIPMENT_LOCATION")
            db.execSQL("DROP TABLE TABLE_SHIPMENT_LOCATION")
            db.execSQL("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (exception: SQLiteException) {
            // Reports through logMessage rather than the log method used elsewhere in this object,
            // then records the exception. Nothing is rethrown, and no older helper is tried.
            CrashReporter.getInstance().logMessage(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        } catch (exception: IllegalStateException) {
            CrashReporter.getInstance().logMessage(exception.message!!)
            CrashReporter.getInstance().recordException(exception)
            Logger.error("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }

    /**
     * Replaces VIEW_AGGREGATED_ORDERS by dropping it and creating it again, since SQLite cannot
     * alter a view in place. Neither statement is wrapped in try/catch, and DROP VIEW has no IF
     * EXISTS. On a database without this view, the first statement therefore throws
     * SQLiteException to the caller and the view is not created.
     */
    fun recreateAggregatedOrdersView(db: SupportSQLiteDatabase) {
        db.execSQL("DROP VIEW VIEW_AGGREGATED_ORDERS")
        // Groups stops by clientNodeId, deliveryTypeCd and orderState, skipping rows whose
        // locationStatusCd is one of the four listed codes. deliveryOrder is cast to INTEGER
        // before MIN, so '10' and '9' give 9. A group with deliveryOrder 4, 2 and 7 shows
        // deliveryOrder 2 and shipmentCount 3. The other plain columns are bare columns, and with
        // two MIN aggregates SQLite does not promise which row they come from. ORDER BY uses the
        // aliases: earliest calculatedEndDt, compared as text, then that minimum deliveryOrder.
        db.execSQL("CREATE VIEW IF NOT EXISTS `VIEW_AGGREGATED_ORDERS` AS SELECT shipmentDetailsId, shipmentLocationId, MIN(CAST(deliveryOrder AS INTEGER)) AS deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, capacityInWeight, startTimeWindow, endTimeWindow, etaWithoutServiceTime, packageValue, serviceTimeInMinutes, startDt, endDt, originClientNodeId, destClientNodeId, deliveryType, shipmentOrderTypeCd, clientShipmentId, paymentType, clientBranchId, clientNodeId, address, latitude, longitude, orderType, clientNodeName, clientNodePhone, calculatedEndDt, awbNumber, orderNo, nodeMobileNumbers, deliveryTypeCd, packageStatusCd, shipmentNotes, packageWeight, estimatedDeliveryfee, isPartialDeliveryAllowedFl, MIN(calculatedEndDt) AS minTime, COUNT(1) AS shipmentCount, orderState, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType, branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName, landmark, locality, city, state, country, pincode, priority, timeWindowConfirmedBy, manifestId, addressNotes, serviceTypeDesc FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd NOT IN ('DELIVERED', 'NOTDELIVERED', 'NOTPICKEDUP', 'PICKEDUP') GROUP BY clientNodeId, deliveryTypeCd, orderState ORDER BY minTime, deliveryOrder")
    }

    /**
     * Rebuilds TABLE_SHIPMENT_LOCATION into a 73-column layout that adds customerResendCount and
     * branchResendCount and makes isOtpGenerated and sendVerificationCd NOT NULL. All 71 existing
     * columns are copied. Errors are reported and not rethrown, with no other helper tried.
     */
    fun migrateShipmentLocationWithResendCounts(db: SupportSQLiteDatabase) {
        // Migrate table SHIPMENT_LOCATION with columns customerResendCount & branchResendCount
        try {
            // Because isOtpGenerated and sendVerificationCd are now NOT NULL with defaults, OR
            // REPLACE turns a NULL copied into them into the default. A row with isOtpGenerated
            // NULL gets 0, and one with sendVerificationCd NULL gets 1.
            db.execSQL("CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP \n        (shipmentLocationId INTEGER NOT NULL, shipmentDetailsId INTEGER NOT NULL, deliveryOrder INTEGER NOT NULL, \n        locationStatusCd TEXT NOT NULL, capacityInUnits INTEGER NOT NULL, capacityInVolume REAL, capacityInWeight REAL, \n        serviceTimeInMinutes INTEGER NOT NULL, startTimeWindow INTEGER NOT NULL DEFAULT 0, endTimeWindow INTEGER NOT NULL DEFAULT 0,  \n        etaWithoutServiceTime INTEGER NOT NULL DEFAULT 0, packageValue REAL NOT NULL, shipmentOrderTypeCd TEXT NOT NULL, \n        startDt TEXT, endDt TEXT, deliveryTypeCd TEXT NOT NULL, paymentType TEXT, originClientNodeId INTEGER NOT NULL, \n        destClientNodeId INTEGER NOT NULL, clientNodeName TEXT NOT NULL, clientShipmentId TEXT NOT NULL, clientBranchId INTEGER NOT NULL, \n        clientNodeId INTEGER NOT NULL, address TEXT NOT NULL, latitude REAL  NOT NULL DEFAULT 0, longitude REAL NOT NULL DEFAULT 0, \n        clientNodePhone TEXT, orderType TEXT NOT NULL, timeStamp TEXT, completedOrderTimeStamp TEXT, \n        eta TEXT, orderSequence INTEGER NOT NULL, packageStatusCd TEXT NOT NULL, calculatedEndDt TEXT, \n        isPartialDeliveryAllowedFl TEXT NOT NULL, shipmentNotes TEXT, deliveryType TEXT, nodeMobileNumbers TEXT, \n        isOrderProcessed INTEGER NOT NULL, orderState TEXT NOT NULL, isP2P INTEGER, priority TEXT, awbNumber TEXT, \n        orderNo TEXT NOT NULL, serviceTypeDesc TEXT, packageWeight REAL NOT NULL, estimatedDeliveryfee REAL NOT NULL, movementType TEXT DEFAULT '', \n        orderTypeCd TEXT DEFAULT '', shipmentOrderPaymentType TEXT DEFAULT '', \n        clientName TEXT DEFAULT '', deliveryLocationType TEXT DEFAULT '', branchName TEXT DEFAULT '', noOfItems INTEGER NOT NULL DEFAULT 0, \n        noOfAttempts INTEGER NOT NULL DEFAULT 0, packageVolume REAL NOT NULL DEFAULT 0.0, addressLine1 TEXT DEFAULT '', addressLine2 TEXT DEFAULT '', \n        apartment TEXT DEFAULT '', streetName TEXT DEFAULT '', landmark TEXT DEFAULT '', locality TEXT DEFAULT '', city TEXT DEFAULT '', \n        state TEXT DEFAULT '', country TEXT DEFAULT '', pincode TEXT DEFAULT '', timeWindowConfirmedBy TEXT DEFAULT '', manifestId TEXT DEFAULT '', \n        addressNotes TEXT DEFAULT '', isOtpGenerated INTEGER NOT NULL DEFAULT 0, sendVerificationCd INTEGER NOT NULL DEFAULT 1, customerResendCount INTEGER NOT NULL DEFAULT 1,\n        branchResendCount INTEGER NOT NULL DEFAULT 1,    \n        PRIMARY KEY(shipmentLocationId))")
            // Both resend counts are absent from the copy, so each existing row starts with
            // customerResendCount 1 and branchResendCount 1.
            db.execSQL("INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP\n        (shipmentLocationId, \n        shipmentDetailsId, \n        deliveryOrder, \n        locationStatusCd, \n        capacityInUnits, \n        capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority, \n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd) \n        SELECT shipmentLocationId, shipmentDetailsId, deliveryOrder, locationStatusCd, capacityInUnits, capacityInVolume, \n        capacityInWeight, \n        serviceTimeInMinutes, \n        startTimeWindow, \n        endTimeWindow, \n        etaWithoutServiceTime, \n        packageValue, \n        shipmentOrderTypeCd, \n        startDt, \n        endDt, \n        deliveryTypeCd, \n        paymentType, \n        originClientNodeId, \n        destClientNodeId, \n        clientNodeName, \n        clientShipmentId, \n        clientBranchId, \n        clientNodeId, \n        address, \n        latitude, \n        longitude, \n        clientNodePhone, \n        orderType, \n        timeStamp, \n        completedOrderTimeStamp, \n        eta, \n        orderSequence, \n        packageStatusCd, \n        calculatedEndDt, \n        isPartialDeliveryAllowedFl, \n        shipmentNotes, \n        deliveryType, \n        nodeMobileNumbers, \n        isOrderProcessed, \n        orderState, \n        isP2P, \n        priority,\n        awbNumber, \n        orderNo, \n        serviceTypeDesc, \n        packageWeight, \n        estimatedDeliveryfee, movementType, orderTypeCd, shipmentOrderPaymentType, clientName, deliveryLocationType,\n        branchName, noOfItems, noOfAttempts, packageVolume, addressLine1, addressLine2, apartment, streetName,\n        landmark, locality, city, state, country, pincode, timeWindowConfirmedBy, manifestId, addressNotes, isOtpGenerated, sendVerificationCd FROM TABLE_SHIPMENT_LOCATION")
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
        // Every column of the new TABLE_ALERT_STATUS is nullable, so NULLs copy through unchanged.
        // shipmentLocationId is an INTEGER single-column primary key, the rowid alias, so one row
        // remains per shipmentLocationId. A NULL shipmentLocationId is given the next free rowid
        // instead of being stored as NULL. If CLIENT_NODE_ID holds integers, TEXT affinity stores
        // them as text, so 42 becomes '42'.
        db.execSQL("CREATE TABLE IF NOT EXISTS ALERT_STATUS_BACKUP  \n            (shipmentLocationId INTEGER, shipmentDetailsId INTEGER, clientShipmentId TEXT, clientNodeId TEXT, \n            latitude REAL, longitude REAL, shipmentOrderTypeCd TEXT, deliveryTypeCd TEXT, \n\t        locationStatusCd TEXT, geofenceAlertStatus INTEGER, PRIMARY KEY( shipmentLocationId )) ")
        // The ten values fill the ten columns by position; SHIPMENT_ID lands in shipmentDetailsId.
        db.execSQL("INSERT OR REPLACE INTO ALERT_STATUS_BACKUP SELECT SHIPMENT_LOCATION_ID, SHIPMENT_ID,  \n            CLIENT_SHIPMENT_ID, CLIENT_NODE_ID, LATITUDE, LONGITUDE, SHIPMENT_ORDER_TYPE_CD, DELIVERY_TYPE_CD, LOCATION_STATUS_CD, \n            GEOFENCE_ALERT_STATUS FROM TABLE_ALERT_STATUS ")
        db.execSQL("DROP TABLE TABLE_ALERT_STATUS ")
        db.execSQL("ALTER TABLE ALERT_STATUS_BACKUP RENAME TO TABLE_ALERT_STATUS ")
    }

    // Schema migrations that rebuild the shipment location, alerts and cash collected tables
    // by copying the rows into a backup table, dropping the old table and renaming the backup.
    // Rebuilds TABLE_SHIPMENT_LOCATION with the resend count columns; errors are reported, not rethrown.
    fun rebuildShipmentLocationTable(db: SupportSQLiteDatabase) {
        // Both exception types are reported to FirebaseCrashlytics and logged, then the method returns
        // normally, so the caller cannot tell that the rebuild stopped part way.
        try {
            // This layout and the copy below repeat migrateShipmentLocationWithResendCounts
            // statement for statement, apart from the trimIndent calls. trimIndent removes the
            // indent common to all lines. This text's first line starts at column 0, so there is
            // none to remove, and SQLite ignores the whitespace either way.
            db.execSQL("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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

            // If an earlier helper left SHIPMENT_LOCATION_BACKUP behind, IF NOT EXISTS above kept
            // it and this copy writes into it. The copy succeeds only if that table has every
            // listed column.
            db.execSQL("""INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP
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

            db.execSQL("DROP TABLE TABLE_SHIPMENT_LOCATION")

            db.execSQL("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (e: SQLiteException) {
            // The Crashlytics log call adds the message to the logs attached to the next report,
            // and recordException records the exception as a non-fatal event.
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $e")

        }catch (i:IllegalStateException){
            FirebaseCrashlytics.getInstance().log(i.message!!)
            FirebaseCrashlytics.getInstance().recordException(i)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $i")

        }
    }

    // Rebuilds TABLE_ALERTS, renaming ALERT_NAME / ALERT_ACCESS to alertName / alertAccess.
    fun rebuildAlertsTable(db: SupportSQLiteDatabase) {
        // Converts TABLE_ALERTS from ALERT_NAME and ALERT_ACCESS to alertName and alertAccess.
        // alertName is a TEXT primary key that is NOT NULL with a default. Under OR REPLACE, a
        // NULL ALERT_NAME takes the declared default instead of aborting, and rows with equal
        // names collapse to one. Nothing here is caught.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_ALERTS_BACKUP \n" +
                "                (alertName TEXT NOT NULL DEFAULT \"\", alertAccess INTEGER, PRIMARY KEY(alertName))")
        db.execSQL("INSERT OR REPLACE INTO TABLE_ALERTS_BACKUP ( alertName, alertAccess) SELECT ALERT_NAME, ALERT_ACCESS FROM TABLE_ALERTS")
        db.execSQL("DROP TABLE  TABLE_ALERTS")
        db.execSQL("ALTER TABLE TABLE_ALERTS_BACKUP RENAME TO TABLE_ALERTS")
    }

    // Rebuilds TABLE_SHIPMENT_LOCATION with the shipperName column, keeping the resend counts.
    fun rebuildShipmentLocationTableWithShipperName(db: SupportSQLiteDatabase) {
        try {

            // Rebuilds TABLE_SHIPMENT_LOCATION into a 74-column layout that adds shipperName,
            // copying the 73 columns of the resend count layout so both resend counts keep their
            // values. The source must already have customerResendCount and branchResendCount.
            // Otherwise SQLite reports no such column, the error is reported, and the old table
            // stays in place.
            db.execSQL("""CREATE TABLE IF NOT EXISTS SHIPMENT_LOCATION_BACKUP 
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

            // shipperName is nullable and absent from the copy, so every row gets the default ''
            // rather than NULL.
            db.execSQL("""INSERT OR REPLACE INTO SHIPMENT_LOCATION_BACKUP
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

            db.execSQL("DROP TABLE TABLE_SHIPMENT_LOCATION")

            db.execSQL("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (e: SQLiteException) {
            FirebaseCrashlytics.getInstance().log(e.message!!)
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $e")

        }catch (i:IllegalStateException){
            FirebaseCrashlytics.getInstance().log(i.message!!)
            FirebaseCrashlytics.getInstance().recordException(i)
            Logger.e("DatabaseModule ","DatabaseModule -> Migration Error $i")

        }
    }

    // Rebuilds TABLE_CASH_COLLECTED with id as the primary key.
    fun rebuildCashCollectedTable(db: SupportSQLiteDatabase) {
        // Rebuilds TABLE_CASH_COLLECTED with every column nullable and id as an INTEGER primary
        // key, the rowid alias. SELECT * copies by position into eleven columns, so the old table
        // must list id, shipmentDetailsId, cashCollectedMode, shipmentItemId, actualCashPaid,
        // latitude, longitude, timeStamp, shipmentLocationId, orderType and cashCollectedAmount in
        // that order. A NULL id is replaced by the next free rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_CASH_COLLECTED_BACKUP \n                " +
                "(id INTEGER, shipmentDetailsId INTEGER, cashCollectedMode TEXT, shipmentItemId INTEGER, \n " +
                "               actualCashPaid REAL, latitude REAL , longitude REAL, timeStamp TEXT, shipmentLocationId INTEGER, \n " +
                "               orderType TEXT, cashCollectedAmount REAL, PRIMARY KEY(id))")
        // REAL affinity on actualCashPaid and cashCollectedAmount turns an integer amount such as
        // 250 into 250.0 during this copy.
        db.execSQL("INSERT OR REPLACE INTO TABLE_CASH_COLLECTED_BACKUP  SELECT * FROM TABLE_CASH_COLLECTED")
        db.execSQL("DROP TABLE TABLE_CASH_COLLECTED")
        db.execSQL("ALTER TABLE TABLE_CASH_COLLECTED_BACKUP RENAME TO TABLE_CASH_COLLECTED")
    }

    /**
     * Each migration copies rows into a backup table with the target schema, drops the old table, then
     * renames the backup to the old name.
     */
    // Rebuilds TABLE_SHIPMENT_LOCATION through a backup table; failures are reported instead of thrown.
    fun migrateShipmentLocation2(db: SupportSQLiteDatabase) {
        try {
            // Adds isRelayed, NOT NULL with default 0, to the shipperName layout and copies all 74
            // existing columns, so every row starts with isRelayed 0.
            db.execSQL(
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

            // shipperName is copied explicitly, so the source must be in the 74-column layout. A
            // table without shipperName makes SQLite report no such column, and the rebuild stops
            // with SHIPMENT_LOCATION_BACKUP created but empty.
            db.execSQL(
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
            db.execSQL("DROP TABLE TABLE_SHIPMENT_LOCATION")
            db.execSQL("ALTER TABLE SHIPMENT_LOCATION_BACKUP RENAME TO TABLE_SHIPMENT_LOCATION")
        } catch (e: SQLiteException) {
            // After a failure, the empty SHIPMENT_LOCATION_BACKUP stays in the database if it was
            // created. The next shipment location helper's IF NOT EXISTS will reuse it with this
            // 75-column layout.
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
     * Rebuilds TABLE_CLIENT_PROPERTIES with id as the rowid alias. SELECT * copies by position
     * into id, createdOnDt, clientPropertyId, clientPropertyMasterId, clientId, propertyKey,
     * propertyValue and propertyType, so the old table must have these eight columns in order.
     * clientPropertyId, clientPropertyMasterId, clientId and propertyKey have no defaults, so a
     * NULL in any of them aborts the copy. Nothing is caught.
     */
    fun migrateClientProperties(db: SupportSQLiteDatabase) {
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS TABLE_CLIENT_PROPERTIES_BACKUP  \n            " +
                        "( id INTEGER NOT NULL, createdOnDt INTEGER, clientPropertyId INTEGER NOT NULL, clientPropertyMasterId INTEGER NOT NULL, \n\t        " +
                        "clientId INTEGER NOT NULL, propertyKey TEXT NOT NULL, propertyValue TEXT, propertyType TEXT NULL, \n            " +
                        "PRIMARY KEY( id )) "
        )
        db.execSQL("INSERT OR REPLACE INTO TABLE_CLIENT_PROPERTIES_BACKUP SELECT * FROM TABLE_CLIENT_PROPERTIES ")
        db.execSQL("DROP TABLE TABLE_CLIENT_PROPERTIES ")
        db.execSQL("ALTER TABLE TABLE_CLIENT_PROPERTIES_BACKUP RENAME TO TABLE_CLIENT_PROPERTIES ")
    }

    // Copies the old upper-case columns into the camel-case schema.
    fun migrateShipmentStatus(db: SupportSQLiteDatabase) {
        // cashCollectedAmount and actualCashPaid are REAL NOT NULL without defaults, so an old row
        // with a NULL amount aborts the whole copy. The four wait and load/unload times accept
        // NULL.
        db.execSQL(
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

        // With no column list, the 30 selected values fill the 30 backup columns by position, so
        // CASH_COLLECED_STATUS goes to cashCollectedStatus and NUMBER_OF_ESIGNS to noOfEsign. The
        // three NOT NULL DEFAULT 0 alert and bulk flags turn a NULL into 0.
        db.execSQL(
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
        db.execSQL("DROP TABLE TABLE_SHIPMENT_STATUS ")
        db.execSQL("ALTER TABLE SHIPMENT_STATUS_BACKUP RENAME TO TABLE_SHIPMENT_STATUS")
    }

    /**
     * Rebuilds TABLE_COMPLETED_ORDER with shipmentLocationId as the rowid alias and every column
     * except the two ids nullable. SELECT * copies by position, so the old table must have these
     * 38 columns in this order, from shipmentLocationId to noOfAttemptsForCustomForm.
     * deliveryOrder has TEXT affinity here, so an integer 3 is stored as '3'.
     */
    fun migrateCompletedOrder(db: SupportSQLiteDatabase) {
        db.execSQL(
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
        db.execSQL("INSERT OR REPLACE INTO TABLE_COMPLETED_ORDER_BACKUP SELECT * FROM TABLE_COMPLETED_ORDER")
        db.execSQL("DROP TABLE TABLE_COMPLETED_ORDER ")
        db.execSQL("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
    }

    /**
     * Rebuilds TABLE_SHIPMENT_STATUS with clientNodeId added, then fills that column from
     * TABLE_SHIPMENT_LOCATION. The 30 existing columns are named on both sides, so the source may
     * order them differently. The closing UPDATE needs a TABLE_SHIPMENT_LOCATION with a
     * clientNodeId column. Without one, SQLite throws, nothing here catches it, and the status
     * table has already been rebuilt by then.
     */
    fun migrateShipmentStatusAddClientNodeId(db: SupportSQLiteDatabase) {
        // clientNodeId is nullable with default 0. The copy leaves it out, so every row holds 0
        // until the UPDATE at the end overwrites it.
        db.execSQL(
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

        db.execSQL("INSERT OR REPLACE INTO SHIPMENT_STATUS_BACKUP(shipmentLocationId,shipmentDetailsId,cashCollectedStatus,\n            " +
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
        db.execSQL("DROP TABLE TABLE_SHIPMENT_STATUS ")
        // The UPDATE must come after this rename because it addresses the table as
        // TABLE_SHIPMENT_STATUS. Its subquery looks up the location row with the same
        // shipmentLocationId. When none exists the subquery yields NULL, so a status row with
        // shipmentLocationId 17 and no location 17 ends with clientNodeId NULL, not 0.
        db.execSQL("ALTER TABLE SHIPMENT_STATUS_BACKUP RENAME TO TABLE_SHIPMENT_STATUS")
        // Fill the new clientNodeId column from the matching shipment location.
        db.execSQL("UPDATE TABLE_SHIPMENT_STATUS SET clientNodeId = (SELECT " +
                "TABLE_SHIPMENT_LOCATION.clientNodeId FROM TABLE_SHIPMENT_LOCATION " +
                " WHERE TABLE_SHIPMENT_LOCATION.shipmentLocationId = TABLE_SHIPMENT_STATUS.shipmentLocationId)")
    }

    /**
     * Rebuilds TABLE_COMPLETED_ORDER with 18 columns appended, from clientName to deliveryType,
     * and copies the 38 existing columns by name. The new columns take their defaults: '' for
     * text, 0 for noOfItems, and 0.0 for packageVolume, packageWeight, cashAmount and
     * estimatedDeliveryFee. Errors are passed to recordMessage and recordException and not
     * rethrown.
     */
    fun migrateCompletedOrderTable(db: SupportSQLiteDatabase) {
        try {
            db.execSQL(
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
            // Both lists name the same 38 columns in the same order, so an extra column in the
            // source is simply not read.
            db.execSQL(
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
            db.execSQL("DROP TABLE TABLE_COMPLETED_ORDER")
            db.execSQL("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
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
     * Converts TABLE_TRACKING_DATA to camel-case columns, naming all 32 on both sides:
     * DATE_1_FORMAT feeds dateFormat, ALTITUCDE feeds altitude, LOCATION_FIX_TIME feeds
     * fixEpochTime, and accleration1 to accleration5 feed acceleration1 to acceleration5.
     * currentLocationTime is an INTEGER single-column primary key, the rowid alias, so two fixes
     * with the same time leave one row.
     */
    fun migrateTrackingDataTable(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_TRACKING_DATA_BACKUP  \n" +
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
        // The target list puts bootElapsedTime, fixElapsedTime and fixEpochTime before
        // acceleration4 and acceleration5, and the SELECT follows the same order; changing one
        // list alone moves values between these columns. Columns from lastLatitude on have NOT
        // NULL defaults, so a NULL becomes the default, such as -1 for phoneSignalStrength. A NULL
        // in latitude or speed aborts the copy.
        db.execSQL("INSERT OR REPLACE INTO TABLE_TRACKING_DATA_BACKUP (currentLocationTime, latitude, longitude, batteryLevel, speed, " +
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
        db.execSQL("DROP TABLE TABLE_TRACKING_DATA ")
        db.execSQL("ALTER TABLE TABLE_TRACKING_DATA_BACKUP RENAME TO TABLE_TRACKING_DATA ")
    }

    /**
     * Appends awbNumber, default '', to the 56-column completed order layout and copies those 56
     * columns by name, so each existing row has awbNumber ''. The source must already contain the
     * 18 columns added by migrateCompletedOrderTable. Otherwise SQLite reports no such column and
     * the error is only recorded.
     */
    fun migrateCompletedOrderWithAwbNumber(db: SupportSQLiteDatabase) {
        try {
            db.execSQL(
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
            db.execSQL(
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
            db.execSQL("DROP TABLE TABLE_COMPLETED_ORDER")
            db.execSQL("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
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
     * Converts TABLE_TRIP_HISTORY from upper-case columns, mapping TRIP_NO_OF_SHIPMENT to
     * orderCount and TRIP_TOTAL_DISTANCE to tripEstimatedDistance, and adds tripName with default
     * ''. The type name Double is not an SQLite keyword. Its letters contain DOUB, which gives the
     * column REAL affinity, so a distance stored as 12 is copied as 12.0.
     */
    fun migrateTripHistoryTable(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_TRIP_HISTORY_BACKUP \n" +
                "                (tripHistoryId INTEGER NOT NULL, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL, \n" +
                "                orderCount INTEGER NOT NULL, tripEstimatedDistance Double NOT NULL, tripName TEXT DEFAULT '', PRIMARY KEY(tripHistoryId))")
        db.execSQL("INSERT OR REPLACE INTO TABLE_TRIP_HISTORY_BACKUP (tripHistoryId, startDate, \n" +
                "            endDate, orderCount, tripEstimatedDistance)\n" +
                "            SELECT TRIP_HISTORY_ID, TRIP_HISTORY_START_DATE, TRIP_HISTORY_END_DATE, TRIP_NO_OF_SHIPMENT, \n" +
                "            TRIP_TOTAL_DISTANCE FROM TABLE_TRIP_HISTORY")
        db.execSQL("DROP TABLE  TABLE_TRIP_HISTORY")
        db.execSQL("ALTER TABLE TABLE_TRIP_HISTORY_BACKUP RENAME TO TABLE_TRIP_HISTORY")
    }


    /**
     * Appends serviceTypeDesc, default '', to the 57-column layout that already has awbNumber, and
     * copies all 57 columns by name, so every existing row gets serviceTypeDesc ''. Errors are
     * recorded and not rethrown. When the copy fails, the old table stays in place.
     */
    fun migrateCompletedOrderWithServiceType(db: SupportSQLiteDatabase) {
        try {
            db.execSQL(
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
            db.execSQL(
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
            db.execSQL("DROP TABLE TABLE_COMPLETED_ORDER")
            db.execSQL("ALTER TABLE TABLE_COMPLETED_ORDER_BACKUP RENAME TO TABLE_COMPLETED_ORDER")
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

    // Table migration and backup helpers, the Room database provider, and the providers of the migration steps.
    fun migrateCratesWithRealUnits(db: SupportSQLiteDatabase) {
        // Changes loadedUnits and unloadedUnits to REAL and keeps isNewCrate, copying the eleven
        // earlier columns by name. isNewCrate is not in the copy, so it is 0 in every row. REAL
        // affinity turns a stored 5 in loadedUnits into 5.0.
        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, \n            shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, \n            crateWeight REAL, \n            crateCd TEXT, \n            crateType TEXT, \n            crateLocation TEXT, \n            noOfUnits REAL NOT NULL, \n            statusCd TEXT NOT NULL, \n            loadedUnits REAL NOT NULL, \n            unloadedUnits REAL NOT NULL, \n            isNewCrate INTEGER NOT NULL DEFAULT 0, \n               PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP(crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits) \n            SELECT \n            crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits \n               FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * Rebuilds a camel-case TABLE_TRIP_HISTORY in the same layout as migrateTripHistoryTable,
     * copying the five existing columns by name. tripName is not copied, so every row holds ''
     * there afterwards.
     */
    fun migrateTripHistory(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_TRIP_HISTORY_BACKUP \n            (tripHistoryId INTEGER NOT NULL, startDate INTEGER NOT NULL, endDate INTEGER NOT NULL, \n            orderCount INTEGER NOT NULL, tripEstimatedDistance Double NOT NULL, \n            tripName TEXT DEFAULT '', PRIMARY KEY(tripHistoryId))")
        db.execSQL("INSERT OR REPLACE INTO TABLE_TRIP_HISTORY_BACKUP (tripHistoryId, startDate, \n            endDate, orderCount, tripEstimatedDistance) SELECT tripHistoryId, startDate, endDate, \n            orderCount, tripEstimatedDistance FROM TABLE_TRIP_HISTORY")
        db.execSQL("DROP TABLE  TABLE_TRIP_HISTORY")
        db.execSQL("ALTER TABLE TABLE_TRIP_HISTORY_BACKUP RENAME TO TABLE_TRIP_HISTORY")
    }

    /**
     * Creates TABLE_EXCEPTION_DETAILS if it is absent, keyed on raisedExceptionId and
     * exceptionStageValue together, so one exception id can appear once per stage value. Only
     * exceptionStage, moduleId and currentMilestoneId accept NULL; every other column is NOT NULL
     * with a default.
     */
    fun createExceptionDetailsTable(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_EXCEPTION_DETAILS (raisedExceptionId INTEGER NOT NULL DEFAULT 0 , \n                moduleName TEXT NOT NULL DEFAULT '' , moduleId INTEGER DEFAULT 0 , orderNo TEXT NOT NULL DEFAULT '', manifestId TEXT NOT NULL DEFAULT '' , exceptionGroupId TEXT NOT NULL DEFAULT '' , \n                exceptionCode TEXT NOT NULL DEFAULT '' , exceptionName TEXT NOT NULL DEFAULT '' , exceptionMessage TEXT NOT NULL DEFAULT '' , exceptionType TEXT NOT NULL DEFAULT '' , \n                exceptionStage TEXT DEFAULT '' , exceptionStatus TEXT NOT NULL DEFAULT '' , exceptionStageValue TEXT NOT NULL DEFAULT '' , \n                currentMilestoneId INTEGER DEFAULT 0 , \n                PRIMARY KEY(raisedExceptionId, exceptionStageValue))")
        db.execSQL("INSERT INTO TABLE_EXCEPTION_DETAILS (raisedExceptionId, moduleName, moduleId, orderNo, manifestId, exceptionGroupId, exceptionCode, exceptionName, exceptionMessage, exceptionType, exceptionStage, exceptionStatus, exceptionStageValue, currentMilestoneId) \n                SELECT raisedExceptionId, moduleName, moduleId, orderNo, manifestId, exceptionGroupId, exceptionCode, exceptionName, exceptionMessage, exceptionType, exceptionStage, exceptionStatus, exceptionStageValue, currentMilestoneId FROM TABLE_EXCEPTION_DETAILS")
    }

    /**
     * Converts TABLE_CRATES from upper-case columns with a positional copy:
     * CRATE_SHIPMENT_MAPPING_ID fills crateShipmentMappingId and SHIPMENT_DETAILS_ID fills
     * shipmentDetailsIdInCrate. noOfUnits is REAL, so a count of 3 is stored as 3.0, while
     * loadedUnits and unloadedUnits stay INTEGER. statusCd and the three unit counts are NOT NULL
     * with no default, so a NULL in any of them aborts the copy.
     */
    fun migrateCratesBasic(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, crateWeight REAL, crateCd TEXT, crateType TEXT, \n            crateLocation TEXT, noOfUnits REAL NOT NULL, statusCd TEXT NOT NULL, \n            loadedUnits INTEGER NOT NULL, unloadedUnits INTEGER NOT NULL, PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP SELECT CRATE_SHIPMENT_MAPPING_ID, SHIPMENT_DETAILS_ID,  \n            CRATE_AMOUNT, CRATE_WEIGHT, CRATE_CD, CRATE_TYPE, CRATE_LOCATION, NO_OF_UNITS, STATUS_CD, \n            LOADED_UNITS, UNLOADED_UNITS FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES ")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * Rebuilds a camel-case TABLE_CRATES into the same eleven-column layout as migrateCratesBasic,
     * copying by position through an explicit SELECT list. With the layout unchanged, the result
     * is a new table holding the same rows, except that duplicates of crateShipmentMappingId
     * collapse under OR REPLACE.
     */
    fun migrateCratesMappingIds(db: SupportSQLiteDatabase) {

        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, crateWeight REAL, crateCd TEXT, crateType TEXT, \n            crateLocation TEXT, noOfUnits REAL NOT NULL, statusCd TEXT NOT NULL, \n            loadedUnits INTEGER NOT NULL, unloadedUnits INTEGER NOT NULL, PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP SELECT crateShipmentMappingId, shipmentDetailsIdInCrate,  \n            crateAmount, crateWeight, crateCd, crateType, crateLocation, noOfUnits, statusCd, \n            loadedUnits, unloadedUnits FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES ")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * Adds isNewCrate, NOT NULL with default 0, to the eleven-column crate layout. The eleven
     * existing columns are named on both sides, and isNewCrate, left out, is 0 for every crate.
     */
    fun migrateCratesWithFlag(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CRATES_BACKUP \n            ( crateShipmentMappingId INTEGER NOT NULL, \n            shipmentDetailsIdInCrate INTEGER NOT NULL,  \n            crateAmount REAL, \n            crateWeight REAL, \n            crateCd TEXT, \n            crateType TEXT, \n            crateLocation TEXT, \n            noOfUnits REAL NOT NULL, \n            statusCd TEXT NOT NULL, \n            loadedUnits INTEGER NOT NULL, \n            unloadedUnits INTEGER NOT NULL, \n            isNewCrate INTEGER NOT NULL DEFAULT 0, \n               PRIMARY KEY(crateShipmentMappingId)) ")
        db.execSQL("INSERT OR REPLACE INTO CRATES_BACKUP(crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits) \n            SELECT \n            crateShipmentMappingId, \n            shipmentDetailsIdInCrate,  \n            crateAmount, \n            crateWeight, \n            crateCd, \n            crateType, \n            crateLocation, \n            noOfUnits, \n            statusCd, \n            loadedUnits, \n            unloadedUnits \n               FROM TABLE_CRATES")
        db.execSQL("DROP TABLE TABLE_CRATES")
        db.execSQL("ALTER TABLE CRATES_BACKUP RENAME TO TABLE_CRATES")
    }

    /**
     * Converts TABLE_LOGIN to camel-case columns, pairing the seventeen listed columns by
     * position: USER_BRANCH_ID feeds clientBranchId, USER_BATTERY_ALERT_THRESHOLD feeds
     * lowBatteryThreshold, DB_NAME feeds displayName and CLIENT_LOGO_URL feeds logoImagePath. The
     * eleven productDomain, aws and fBase columns are not copied and start as ''.
     * lowBatteryThreshold's default of 15 applies only to inserts that omit it; here it is copied,
     * so a NULL threshold stays NULL.
     */
    fun migrateLogin(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS LOGIN_BACKUP \n                (userId INTEGER NOT NULL, clientId  INTEGER NOT NULL, userName TEXT NOT NULL, \n                clientBranchId  INTEGER NOT NULL, clientBranchName TEXT, customerGeofenceRadius INTEGER, \n                lowBatteryThreshold REAL DEFAULT 15, merchantKey TEXT, \n                deviceType TEXT, captureSignature TEXT, clientName TEXT, \n                phoneNumber TEXT, currency TEXT, clientMobileNumber TEXT, displayName TEXT, \n                logoImagePath TEXT, locale TEXT NOT NULL, productDomain TEXT NOT NULL DEFAULT '', awsRegion TEXT NOT NULL DEFAULT '', \n                awsPoolID TEXT NOT NULL DEFAULT '', awsBucket TEXT NOT NULL DEFAULT '', fBaseApplicationID TEXT NOT NULL DEFAULT '', \n                fBaseApiKey TEXT NOT NULL DEFAULT '', fBaseProjectId TEXT NOT NULL DEFAULT '', fBaseDatabaseUrl TEXT NOT NULL DEFAULT '', \n                fBaseStorageBucket TEXT NOT NULL DEFAULT '', fBaseGcmSenderId TEXT NOT NULL DEFAULT '', \n                fBaseCrashlyticsApiKey TEXT NOT NULL DEFAULT '', PRIMARY KEY(userId))")
        db.execSQL("INSERT OR REPLACE INTO LOGIN_BACKUP(userId, clientId, userName, clientBranchId, clientBranchName, \n        customerGeofenceRadius, lowBatteryThreshold, merchantKey, deviceType, captureSignature, clientName, phoneNumber, \n        currency, clientMobileNumber, displayName, logoImagePath, locale ) SELECT USER_ID, CLIENT_ID, USER_NAME, USER_BRANCH_ID, \n        USER_BRANCH_NAME, USER_GEOFENCE_RADIUS, USER_BATTERY_ALERT_THRESHOLD, USER_MERCHANT_KEY, USER_DEVICE_TYPE,   \n        USER_CAPTURE_SIGNATURE, USER_CLIENT_NAME, PHONE_NUMBER, USER_CURRENCY, CLIENT_NUMBER, DB_NAME, \n        CLIENT_LOGO_URL, LOCALE FROM TABLE_LOGIN")
        db.execSQL("DROP TABLE TABLE_LOGIN")
        // After the rename, TABLE_LOGIN has userId as its rowid primary key. userName and locale
        // are NOT NULL with no default, so a NULL USER_NAME or LOCALE will have aborted the copy
        // before this point.
        db.execSQL("ALTER TABLE LOGIN_BACKUP RENAME TO TABLE_LOGIN")
    }

    /**
     * Creates TABLE_CONTACT_NUMBER keyed on clientNodeId, the rowid alias, holding at most one
     * contactNumber per node. If the table exists, it is left untouched.
     */
    fun createContactNumberTable(db: SupportSQLiteDatabase) {

        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_CONTACT_NUMBER \n                (clientNodeId INTEGER NOT NULL, contactNumber TEXT, PRIMARY KEY(clientNodeId)) ")
    }

    /**
     * Runs the same four statements as the try block of migrateCustomFieldsTable without any
     * try/catch, so its errors reach the caller. When it runs as that method's fallback, an error
     * here escapes that catch block too.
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
        // TrackAPack is the database file name, so every build must keep it to reach existing
        // data. Room orders migrations by the start and end versions each declares, not by set
        // order. fallbackToDestructiveMigration makes Room drop and recreate all tables, losing
        // their rows, when no chain of migrations reaches the current version. AUTOMATIC lets Room
        // choose write-ahead logging except on low-RAM devices.
        val builder = Room.databaseBuilder(context, AppDatabase::class.java, "TrackAPack")
            .addMigrations(*migrations.toTypedArray())
            .fallbackToDestructiveMigration()
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
        // With a debugger attached, main-thread queries are not allowed, and Room throws
        // IllegalStateException when one is made. Without a debugger they are allowed.
        if (!Debug.isDebuggerConnected()) {
            builder.allowMainThreadQueries()
        }
        // build() does not open the file. Room opens it and runs any needed migrations on first
        // access, then checks the resulting schema and throws IllegalStateException if a table
        // does not match what it expects.
        return builder.build()
    }

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationA(): Migration = Migration1To65()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationB(): Migration = Migration65To66()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationC(): Migration = Migration66To67()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationD(): Migration = Migration67To68()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationE(): Migration = Migration68To69()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationF(): Migration = Migration69To70()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationG(): Migration = Migration70To71()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationH(): Migration = Migration71To72()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationI(): Migration = Migration72To73()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationJ(): Migration = Migration73To74()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationK(): Migration = Migration74To75()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationL(): Migration = Migration75To76()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationM(): Migration = Migration76To77()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationN(): Migration = Migration77To78()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationO(): Migration = Migration78To79()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationP(): Migration = Migration79To80()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationQ(): Migration = Migration80To81()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationR(): Migration = DatabaseMigration81To82()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationS(): Migration = DatabaseMigration82To83()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationT(): Migration = DatabaseMigration83To84()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationU(): Migration = DatabaseMigration84To85()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationV(): Migration = DatabaseMigration85To86()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationW(): Migration = DatabaseMigration86To87()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationX(): Migration = DatabaseMigration87To88()

    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationY(): Migration = DatabaseMigration88To89()

    /**
     * The last provider in this module. A step added later needs its own provider to reach the set
     * passed to Room.
     */
    @Provides
    @Singleton
    @IntoSet
    fun provideMigrationZ(): Migration = DatabaseMigration89To90()
}
