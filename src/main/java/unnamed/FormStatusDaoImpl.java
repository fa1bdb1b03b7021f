/*
 * Stores and reads rows of the TABLE_FORM_STATUS table as FormStatusEntity objects through Room on
 * Android's SQLite layer. Writes take one of three routes: an insertion adapter for whole
 * entities, shared precompiled statements for fixed-text updates and deletes, and statements built
 * per call when an IN list needs one placeholder per element. Every write runs in its own
 * transaction on the RoomDatabase given to the constructor, so it joins a caller's open
 * transaction or commits alone. Reads bind arguments to a pooled query, open a cursor, resolve
 * column indices by name, build entities column by column, then close the cursor and return the
 * query to its pool.
 */
package unnamed;

import java.util.List;

/**
 * Holds no state besides the database handle and the statement helpers built once in the
 * constructor. Shared statements are lent out per call and handed back in finally blocks, so an
 * exception during a write does not leave one checked out.
 */
public final class FormStatusDaoImpl implements FormStatusDao {
    /**
     * Every query, compiled statement and transaction below runs against this one database, and
     * each beginTransaction here is paired with endTransaction on the same object.
     */
    private final androidx.room.RoomDatabase __db;

    /**
     * Writes whole entities with INSERT OR IGNORE and is used by both insert and insertAll, which
     * report -1 for any row that was skipped on conflict.
     */
    private final androidx.room.EntityInsertionAdapter<FormStatusEntity> __insertionAdapterOfFormStatusEntity;

    private final androidx.room.EntityDeletionOrUpdateAdapter<FormStatusEntity> __deletionAdapterOfFormStatusEntity;

    private final androidx.room.EntityDeletionOrUpdateAdapter<FormStatusEntity> __updateAdapterOfFormStatusEntity;

    /**
     * Backs updateShipmentId. Its text takes the new shipmentLocationId as placeholder 1 and
     * formName as placeholder 2.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateShipmentId;

    /**
     * Backs updateTripId. Its statement writes the value bound at placeholder 1 into the
     * shipmentLocationId column and filters only by formName.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateTripId;

    /**
     * Backs updateForm. The new formStatus is placeholder 1 and the three filters follow as 2 to
     * 4, so binding must follow this text rather than the Java parameter order.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateForm;

    /**
     * Backs updateFormData. The two SET values come first, then location, formName and
     * formDeliveryType as placeholders 3 to 5.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateFormData;

    /**
     * Backs deleteAll. Its statement has no placeholders and no WHERE clause.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Backs updateIsCustomFormDataExist. It uses the same filter columns and placeholder layout as
     * the updateForm statement, with the flag in place of the status.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateIsCustomFormDataExist;

    /**
     * Builds every adapter and shared statement once against the given database. Their SQL text is
     * supplied through createQuery and compiled only when a statement is first acquired, so
     * constructing the DAO touches no table.
     */
    public FormStatusDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // The createQuery text and the bind mapping below must list the same 15 columns in the
        // same order, because bind addresses placeholders by position only.
        this.__insertionAdapterOfFormStatusEntity = new androidx.room.EntityInsertionAdapter<FormStatusEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would violate a constraint instead of
                // raising an error, and the already stored row stays as it was. The column list
                // fixes the numbering 1 to 15 used in bind.
                return "INSERT OR IGNORE INTO `TABLE_FORM_STATUS` (`formName`,`displayName`,`shipmentLocationId`,`formDeliveryType`,`formStatus`,`formId`,`formGroupShipmentId`,`isMandatory`,`orderType`,`orderLocation`,`formSavedStructure`,`subClientId`,`orderState`,`serviceType`,`isCustomFormDataExist`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FormStatusEntity value) {
                if (value.getFormName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFormName());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDisplayName());
                }
                stmt.bindLong(3, value.getShipmentLocationId());
                if (value.getFormDeliveryType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFormDeliveryType());
                }
                if (value.getFormStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    // formStatus is a boxed Integer here and is widened to long for binding. The
                    // null branch above is what keeps a null value from being unboxed, which would
                    // throw a NullPointerException.
                    stmt.bindLong(5, value.getFormStatus());
                }
                if (value.getFormId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFormId());
                }
                if (value.getFormGroupShipmentId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFormGroupShipmentId());
                }
                stmt.bindLong(8, value.getIsMandatory());
                if (value.getOrderType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOrderType());
                }
                if (value.getOrderLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOrderLocation());
                }
                if (value.getFormSavedStructure() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFormSavedStructure());
                }
                stmt.bindLong(12, value.getSubClientId());
                if (value.getOrderState() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOrderState());
                }
                if (value.getServiceType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getServiceType());
                }
                if (value.getIsCustomFormDataExist() == null) {
                    stmt.bindNull(15);
                } else {
                    // isCustomFormDataExist is guarded the same way, so a null flag is stored as
                    // SQL NULL rather than as a number.
                    stmt.bindLong(15, value.getIsCustomFormDataExist());
                }
            }
        };
        this.__deletionAdapterOfFormStatusEntity = new androidx.room.EntityDeletionOrUpdateAdapter<FormStatusEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TABLE_FORM_STATUS` WHERE `formId` = ? AND `shipmentLocationId` = ? AND `formName` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FormStatusEntity value) {
                if (value.getFormId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFormId());
                }
                stmt.bindLong(2, value.getShipmentLocationId());
                if (value.getFormName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFormName());
                }
            }
        };
        this.__updateAdapterOfFormStatusEntity = new androidx.room.EntityDeletionOrUpdateAdapter<FormStatusEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TABLE_FORM_STATUS` SET `formName` = ?,`displayName` = ?,`shipmentLocationId` = ?,`formDeliveryType` = ?,`formStatus` = ?,`formId` = ?,`formGroupShipmentId` = ?,`isMandatory` = ?,`orderType` = ?,`orderLocation` = ?,`formSavedStructure` = ?,`subClientId` = ?,`orderState` = ?,`serviceType` = ?,`isCustomFormDataExist` = ? WHERE `formId` = ? AND `shipmentLocationId` = ? AND `formName` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FormStatusEntity value) {
                if (value.getFormName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFormName());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDisplayName());
                }
                stmt.bindLong(3, value.getShipmentLocationId());
                if (value.getFormDeliveryType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFormDeliveryType());
                }
                if (value.getFormStatus() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getFormStatus());
                }
                if (value.getFormId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFormId());
                }
                if (value.getFormGroupShipmentId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFormGroupShipmentId());
                }
                stmt.bindLong(8, value.getIsMandatory());
                if (value.getOrderType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOrderType());
                }
                if (value.getOrderLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOrderLocation());
                }
                if (value.getFormSavedStructure() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFormSavedStructure());
                }
                stmt.bindLong(12, value.getSubClientId());
                if (value.getOrderState() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOrderState());
                }
                if (value.getServiceType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getServiceType());
                }
                if (value.getIsCustomFormDataExist() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getIsCustomFormDataExist());
                }
                if (value.getFormId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFormId());
                }
                stmt.bindLong(17, value.getShipmentLocationId());
                if (value.getFormName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFormName());
                }
            }
        };
        // Each shared statement wraps one fixed SQL text. It is compiled on first acquire and the
        // compiled form is reused on later calls while no other caller holds it.
        this.__preparedStmtOfUpdateShipmentId = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE TABLE_FORM_STATUS SET shipmentLocationId = ? WHERE formName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTripId = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE TABLE_FORM_STATUS SET shipmentLocationId =? WHERE formName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateForm = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE TABLE_FORM_STATUS SET formStatus =? WHERE shipmentLocationId = ? AND formName = ? AND formDeliveryType =?  ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFormData = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE TABLE_FORM_STATUS SET formSavedStructure = ?, formId = ? WHERE shipmentLocationId = ? AND formName = ? AND formDeliveryType= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM TABLE_FORM_STATUS";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateIsCustomFormDataExist = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE TABLE_FORM_STATUS SET isCustomFormDataExist =? WHERE shipmentLocationId = ? AND formName = ? AND formDeliveryType =?";
                return _query;
            }
        };
    }

    /**
     * Deletes every row whose formName equals any element of the array and returns the number of
     * rows removed. The SQL is rebuilt on each call because the IN list needs one placeholder per
     * element, so no shared statement can hold it.
     */
    @Override
    public int deleteByFormNames(final String[] formNames) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TABLE_FORM_STATUS WHERE formName IN (");
        // A null array throws here before any SQL is built. With an empty array appendPlaceholders
        // adds nothing, giving IN (), which SQLite treats as false, so nothing is deleted and 0 is
        // returned.
        final int _inputSize = formNames.length;
        // Appends comma-separated question marks, one per element. For three names the finished
        // text ends in IN (?,?,?), and the loop below fills slots 1, 2 and 3.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : formNames) {
            // A null element is bound as NULL. Because formName IN (NULL) is never true in SQL,
            // that element removes no rows by itself and causes no error.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Binding happens before the transaction opens, and only the execution sits inside it. If
        // the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final FormStatusEntity formStatusEntity) {
        __db.assertNotSuspendingTransaction();
        // The insert runs in a transaction so that it joins any transaction already open on this
        // thread instead of committing on its own.
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row because it clashed with
            // a stored one.
            long _result = __insertionAdapterOfFormStatusEntity.insertAndReturnId(formStatusEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first row that matches all three keys, or null when none matches. There is no
     * ORDER BY, so if several rows match, SQLite decides which one comes first.
     */
    @Override
    public FormStatusEntity getByLocationNameAndFormId(final long shipmentLocationId, final String formName,
            final String formId) {
        final String _sql = "SELECT * FROM TABLE_FORM_STATUS WHERE shipmentLocationId = ? AND formName =? and formId =?";
        // Takes a query object from Room's pool with three bind slots. It is handed back by
        // release in the finally block once the cursor is closed.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        // A null formName or formId binds NULL, and a comparison with NULL is never true in SQL,
        // so such a call always returns null.
        if (formName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formName);
        }
        _argIndex = 3;
        if (formId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formId);
        }
        // This check runs only after the arguments are bound on the pooled query, since binding
        // does not touch the database.
        __db.assertNotSuspendingTransaction();
        // Opens the cursor. Everything after it sits in the try block so that the cursor and the
        // pooled query are released even if mapping throws.
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up by name once before any row is read, so the table's
            // physical column order does not matter. A missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfFormName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShipmentLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfFormDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formDeliveryType");
            final int _cursorIndexOfFormStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formStatus");
            final int _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfFormGroupShipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupShipmentId");
            final int _cursorIndexOfIsMandatory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
            final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrderLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
            final int _cursorIndexOfFormSavedStructure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formSavedStructure");
            final int _cursorIndexOfSubClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfIsCustomFormDataExist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomFormDataExist");
            final FormStatusEntity _result;
            // moveToFirst is false on an empty result, which is what makes the method return null
            // instead of failing. Any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpShipmentLocationId;
                // shipmentLocationId, isMandatory and subClientId are read into primitives with no
                // null check. formStatus and isCustomFormDataExist are Integer and get an isNull
                // test, so a NULL cell stays null instead of taking whatever getInt yields for
                // NULL.
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpFormDeliveryType;
                _tmpFormDeliveryType = _cursor.getString(_cursorIndexOfFormDeliveryType);
                final Integer _tmpFormStatus;
                if (_cursor.isNull(_cursorIndexOfFormStatus)) {
                    _tmpFormStatus = null;
                } else {
                    _tmpFormStatus = _cursor.getInt(_cursorIndexOfFormStatus);
                }
                final String _tmpFormId;
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
                final String _tmpFormGroupShipmentId;
                _tmpFormGroupShipmentId = _cursor.getString(_cursorIndexOfFormGroupShipmentId);
                final int _tmpIsMandatory;
                _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
                final String _tmpOrderType;
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                final String _tmpOrderLocation;
                _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
                final String _tmpFormSavedStructure;
                _tmpFormSavedStructure = _cursor.getString(_cursorIndexOfFormSavedStructure);
                final long _tmpSubClientId;
                _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
                final String _tmpOrderState;
                _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpIsCustomFormDataExist;
                if (_cursor.isNull(_cursorIndexOfIsCustomFormDataExist)) {
                    _tmpIsCustomFormDataExist = null;
                } else {
                    _tmpIsCustomFormDataExist = _cursor.getInt(_cursorIndexOfIsCustomFormDataExist);
                }
                // Arguments are passed by position and must stay in the order of the entity
                // constructor's parameters, which here follows the same 15-column order as the
                // INSERT text.
                _result = new FormStatusEntity(_tmpFormName,_tmpDisplayName,_tmpShipmentLocationId,_tmpFormDeliveryType,_tmpFormStatus,_tmpFormId,_tmpFormGroupShipmentId,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpFormSavedStructure,_tmpSubClientId,_tmpOrderState,_tmpServiceType,_tmpIsCustomFormDataExist);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the query is released back to Room's pool for later
            // acquire calls. Both run even when an exception escapes the mapping code.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shipmentLocationId of every row, one list entry per row. Duplicates appear as
     * often as rows share an id, and an empty table gives an empty list.
     */
    @Override
    public List<Long> getShipmentLocationIds() {
        final String _sql = "SELECT shipmentLocationId FROM TABLE_FORM_STATUS";
        // The query has no placeholders, so the pooled object is acquired with zero bind slots.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // The list is pre-sized from the row count. Reading column 0 by position is valid
            // because the SELECT names a single column.
            final List<Long> _result = new java.util.ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL id is kept as a null element rather than skipped, so the list length
                // always equals the row count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets shipmentLocationId to shipmentId on every row with the given formName, at any location,
     * and returns how many rows changed. A null formName matches nothing and returns 0.
     */
    @Override
    public int updateShipmentId(final long shipmentId, final String formName) {
        __db.assertNotSuspendingTransaction();
        // acquire lends the shared compiled statement. Both placeholders are rebound on every
        // call, so values left from an earlier call cannot carry over into this one.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShipmentId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shipmentId);
        _argIndex = 2;
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction, on success and on failure alike,
            // which makes it available to the next call.
            __preparedStmtOfUpdateShipmentId.release(_stmt);
        }
    }

    /**
     * Writes the flag into isCustomFormDataExist for rows matching location, formName and
     * formDeliveryType, and returns the count changed. The int parameter is bound through
     * bindLong, so this method never stores NULL, even though the column is read back as a
     * nullable Integer.
     */
    @Override
    public int updateIsCustomFormDataExist(final long shipmentLocationId, final String formName,
            final int isCustomFormDataExist, final String formDeliveryType) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsCustomFormDataExist.acquire();
        int _argIndex = 1;
        // Placeholder 1 takes the new value because SET comes before WHERE in the text. For
        // example, location 7, name A, flag 1 and type B are bound as 1, 7, A, B in that order.
        _stmt.bindLong(_argIndex, isCustomFormDataExist);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 3;
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        _argIndex = 4;
        if (formDeliveryType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formDeliveryType);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsCustomFormDataExist.release(_stmt);
        }
    }

    /**
     * Removes every row of the table. The affected-row count from executeUpdateDelete is
     * discarded, so callers cannot learn how many rows were deleted.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Uses the same filter as getByLocationAndName but maps every matching row, in cursor order,
     * into the list. No match gives an empty list, never null.
     */
    @Override
    public List<FormStatusEntity> getListByLocationAndName(final long shipmentLocationId,
            final String formName) {
        final String _sql = "SELECT * FROM TABLE_FORM_STATUS WHERE shipmentLocationId = ? AND formName = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        if (formName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formName);
        }
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShipmentLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfFormDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formDeliveryType");
            final int _cursorIndexOfFormStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formStatus");
            final int _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfFormGroupShipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupShipmentId");
            final int _cursorIndexOfIsMandatory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
            final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrderLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
            final int _cursorIndexOfFormSavedStructure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formSavedStructure");
            final int _cursorIndexOfSubClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfIsCustomFormDataExist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomFormDataExist");
            final List<FormStatusEntity> _result = new java.util.ArrayList<FormStatusEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext reads each row exactly once
            // and exits at once on an empty result.
            while (_cursor.moveToNext()) {
                final FormStatusEntity _item;
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpFormDeliveryType;
                _tmpFormDeliveryType = _cursor.getString(_cursorIndexOfFormDeliveryType);
                final Integer _tmpFormStatus;
                if (_cursor.isNull(_cursorIndexOfFormStatus)) {
                    _tmpFormStatus = null;
                } else {
                    _tmpFormStatus = _cursor.getInt(_cursorIndexOfFormStatus);
                }
                final String _tmpFormId;
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
                final String _tmpFormGroupShipmentId;
                _tmpFormGroupShipmentId = _cursor.getString(_cursorIndexOfFormGroupShipmentId);
                final int _tmpIsMandatory;
                _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
                final String _tmpOrderType;
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                final String _tmpOrderLocation;
                _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
                final String _tmpFormSavedStructure;
                _tmpFormSavedStructure = _cursor.getString(_cursorIndexOfFormSavedStructure);
                final long _tmpSubClientId;
                _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
                final String _tmpOrderState;
                _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpIsCustomFormDataExist;
                if (_cursor.isNull(_cursorIndexOfIsCustomFormDataExist)) {
                    _tmpIsCustomFormDataExist = null;
                } else {
                    _tmpIsCustomFormDataExist = _cursor.getInt(_cursorIndexOfIsCustomFormDataExist);
                }
                _item = new FormStatusEntity(_tmpFormName,_tmpDisplayName,_tmpShipmentLocationId,_tmpFormDeliveryType,_tmpFormStatus,_tmpFormId,_tmpFormGroupShipmentId,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpFormSavedStructure,_tmpSubClientId,_tmpOrderState,_tmpServiceType,_tmpIsCustomFormDataExist);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores tripId in the shipmentLocationId column of every row with the given formName and
     * returns the number of rows changed. It uses the same SQL text as updateShipmentId, held in
     * its own shared statement.
     */
    @Override
    public int updateTripId(final long tripId, final String formName) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tripId);
        _argIndex = 2;
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTripId.release(_stmt);
        }
    }

    /**
     * Lists the rows of one location whose formId equals the argument. A null formId yields an
     * empty list because equality with NULL never matches, so rows without a formId cannot be
     * fetched this way.
     */
    @Override
    public List<FormStatusEntity> getListByLocationAndFormId(final long shipmentLocationId,
            final String formId) {
        final String _sql = "SELECT * FROM TABLE_FORM_STATUS WHERE shipmentLocationId = ? AND formId =?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        if (formId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formId);
        }
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShipmentLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfFormDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formDeliveryType");
            final int _cursorIndexOfFormStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formStatus");
            final int _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfFormGroupShipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupShipmentId");
            final int _cursorIndexOfIsMandatory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
            final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrderLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
            final int _cursorIndexOfFormSavedStructure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formSavedStructure");
            final int _cursorIndexOfSubClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfIsCustomFormDataExist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomFormDataExist");
            final List<FormStatusEntity> _result = new java.util.ArrayList<FormStatusEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FormStatusEntity _item;
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpFormDeliveryType;
                _tmpFormDeliveryType = _cursor.getString(_cursorIndexOfFormDeliveryType);
                final Integer _tmpFormStatus;
                if (_cursor.isNull(_cursorIndexOfFormStatus)) {
                    _tmpFormStatus = null;
                } else {
                    _tmpFormStatus = _cursor.getInt(_cursorIndexOfFormStatus);
                }
                final String _tmpFormId;
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
                final String _tmpFormGroupShipmentId;
                _tmpFormGroupShipmentId = _cursor.getString(_cursorIndexOfFormGroupShipmentId);
                final int _tmpIsMandatory;
                _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
                final String _tmpOrderType;
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                final String _tmpOrderLocation;
                _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
                final String _tmpFormSavedStructure;
                _tmpFormSavedStructure = _cursor.getString(_cursorIndexOfFormSavedStructure);
                final long _tmpSubClientId;
                _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
                final String _tmpOrderState;
                _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpIsCustomFormDataExist;
                if (_cursor.isNull(_cursorIndexOfIsCustomFormDataExist)) {
                    _tmpIsCustomFormDataExist = null;
                } else {
                    _tmpIsCustomFormDataExist = _cursor.getInt(_cursorIndexOfIsCustomFormDataExist);
                }
                _item = new FormStatusEntity(_tmpFormName,_tmpDisplayName,_tmpShipmentLocationId,_tmpFormDeliveryType,_tmpFormStatus,_tmpFormId,_tmpFormGroupShipmentId,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpFormSavedStructure,_tmpSubClientId,_tmpOrderState,_tmpServiceType,_tmpIsCustomFormDataExist);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row for the location and formName, or null. Several rows can share these
     * two keys while differing in formId, and which of them comes first is not fixed without ORDER
     * BY.
     */
    @Override
    public FormStatusEntity getByLocationAndName(final long shipmentLocationId,
            final String formName) {
        final String _sql = "SELECT * FROM TABLE_FORM_STATUS WHERE shipmentLocationId = ? AND formName = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        if (formName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formName);
        }
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShipmentLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfFormDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formDeliveryType");
            final int _cursorIndexOfFormStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formStatus");
            final int _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfFormGroupShipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupShipmentId");
            final int _cursorIndexOfIsMandatory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
            final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrderLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
            final int _cursorIndexOfFormSavedStructure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formSavedStructure");
            final int _cursorIndexOfSubClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfIsCustomFormDataExist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomFormDataExist");
            final FormStatusEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpFormDeliveryType;
                _tmpFormDeliveryType = _cursor.getString(_cursorIndexOfFormDeliveryType);
                final Integer _tmpFormStatus;
                if (_cursor.isNull(_cursorIndexOfFormStatus)) {
                    _tmpFormStatus = null;
                } else {
                    _tmpFormStatus = _cursor.getInt(_cursorIndexOfFormStatus);
                }
                final String _tmpFormId;
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
                final String _tmpFormGroupShipmentId;
                _tmpFormGroupShipmentId = _cursor.getString(_cursorIndexOfFormGroupShipmentId);
                final int _tmpIsMandatory;
                _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
                final String _tmpOrderType;
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                final String _tmpOrderLocation;
                _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
                final String _tmpFormSavedStructure;
                _tmpFormSavedStructure = _cursor.getString(_cursorIndexOfFormSavedStructure);
                final long _tmpSubClientId;
                _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
                final String _tmpOrderState;
                _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpIsCustomFormDataExist;
                if (_cursor.isNull(_cursorIndexOfIsCustomFormDataExist)) {
                    _tmpIsCustomFormDataExist = null;
                } else {
                    _tmpIsCustomFormDataExist = _cursor.getInt(_cursorIndexOfIsCustomFormDataExist);
                }
                _result = new FormStatusEntity(_tmpFormName,_tmpDisplayName,_tmpShipmentLocationId,_tmpFormDeliveryType,_tmpFormStatus,_tmpFormId,_tmpFormGroupShipmentId,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpFormSavedStructure,_tmpSubClientId,_tmpOrderState,_tmpServiceType,_tmpIsCustomFormDataExist);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the whole list in one transaction and returns one id per input element, in list
     * order, with -1 wherever a row was ignored on conflict. If any insert throws,
     * setTransactionSuccessful is never reached and endTransaction rolls back the rows already
     * written.
     */
    @Override
    public long[] insertAll(final List<? extends FormStatusEntity> formStatusEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfFormStatusEntity.insertAndReturnIdsArray(formStatusEntities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Counts rows that match all four filters. COUNT(formId) skips rows whose formId is NULL, so
     * those rows are never counted even when every filter matches.
     */
    @Override
    public int countByLocationNameDeliveryTypeStatus(final long shipmentLocationId,
            final String formName, final String formDeliveryType, final int formStatus) {
        final String _sql = "SELECT COUNT(formId) FROM TABLE_FORM_STATUS WHERE shipmentLocationId = ? AND formName = ? AND formDeliveryType = ? AND formStatus = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        if (formName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formName);
        }
        _argIndex = 3;
        if (formDeliveryType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formDeliveryType);
        }
        _argIndex = 4;
        // The int status is widened to long for binding. Null formName or formDeliveryType values
        // above make every comparison false, so the count becomes 0.
        _statement.bindLong(_argIndex, formStatus);
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate with no GROUP BY returns exactly one row, so a count of no matches
            // arrives as 0 read from that row. The else branch covers only a cursor with no rows
            // at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes formData into formSavedStructure and replaces formId on rows for one location,
     * formName and formDeliveryType, returning the changed-row count. Because formId is
     * overwritten, a row found earlier by its old formId can afterwards be found only by the new
     * one.
     */
    @Override
    public int updateFormData(final long shipmentLocationId, final String formName,
            final String formId, final String formDeliveryType, final String formData) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFormData.acquire();
        int _argIndex = 1;
        // Placeholders 1 and 2 belong to the SET clause, so formData and formId are bound before
        // the three WHERE values. Passing null for either stores NULL in that column.
        if (formData == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formData);
        }
        _argIndex = 2;
        if (formId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 4;
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        _argIndex = 5;
        if (formDeliveryType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formDeliveryType);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFormData.release(_stmt);
        }
    }

    /**
     * Works like the four-filter count without the formStatus condition. The same COUNT(formId)
     * rule leaves out rows whose formId is NULL.
     */
    @Override
    public int countByLocationNameAndDeliveryType(final long shipmentLocationId,
            final String formName, final String formDeliveryType) {
        final String _sql = "SELECT COUNT(formId) FROM TABLE_FORM_STATUS WHERE shipmentLocationId = ? AND formName = ? AND formDeliveryType = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        if (formName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formName);
        }
        _argIndex = 3;
        if (formDeliveryType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formDeliveryType);
        }
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies the same change as updateFormData to every location in the array at once, in one
     * statement and one transaction, and returns the total number of rows changed across all those
     * locations.
     */
    @Override
    public int updateFormDataByLocations(final long[] shipmentLocationId, final String formName,
            final String formId, final String formDeliveryType, final String formData) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built per call because the IN list length follows the array. The fixed
        // placeholders are appended as separate pieces, so the numbering is known: two SET values,
        // then the ids, then two WHERE values.
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE TABLE_FORM_STATUS SET formSavedStructure = ");
        _stringBuilder.append("?");
        _stringBuilder.append(", formId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE shipmentLocationId IN (");
        // A null array throws here. An empty array gives IN (), which SQLite treats as false, so
        // no row changes and 0 is returned.
        final int _inputSize = shipmentLocationId.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND formName = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND formDeliveryType= ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (formData == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formData);
        }
        _argIndex = 2;
        if (formId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formId);
        }
        // The ids take placeholders 3 through 2 + n. For an array of three ids they fill 3, 4 and
        // 5.
        _argIndex = 3;
        for (long _item : shipmentLocationId) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // formName sits just after the ids at 3 + n. With three ids the loop has already left the
        // index at 6, and this line sets 6 explicitly.
        _argIndex = 3 + _inputSize;
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        // formDeliveryType is the last placeholder, at 4 + n. That is 7 for three ids, which
        // matches the total number of question marks in the built text.
        _argIndex = 4 + _inputSize;
        if (formDeliveryType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formDeliveryType);
        }
        // The statement is compiled outside the transaction and executed inside it, so a failure
        // rolls back the update for all listed locations together.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets formStatus on rows matching location, formName and formDeliveryType and returns the
     * changed-row count. SQLite counts every row the WHERE clause matched, so a row that already
     * held the same status still counts as changed.
     */
    @Override
    public int updateForm(final long shipmentLocationId, final String formName, final int formStatus,
            final String formDeliveryType) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForm.acquire();
        int _argIndex = 1;
        // The binding order differs from the Java parameter order: formStatus, the third
        // parameter, fills placeholder 1 because it appears in the SET clause.
        _stmt.bindLong(_argIndex, formStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 3;
        if (formName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formName);
        }
        _argIndex = 4;
        if (formDeliveryType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, formDeliveryType);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateForm.release(_stmt);
        }
    }

    /**
     * Looks up by formName alone across all locations and returns only the first row found, or
     * null. Which location's row comes first is not fixed, since the query has no ORDER BY.
     */
    @Override
    public FormStatusEntity getByName(final String formName) {
        final String _sql = "SELECT * FROM TABLE_FORM_STATUS WHERE formName = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (formName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, formName);
        }
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShipmentLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfFormDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formDeliveryType");
            final int _cursorIndexOfFormStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formStatus");
            final int _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfFormGroupShipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupShipmentId");
            final int _cursorIndexOfIsMandatory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
            final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrderLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
            final int _cursorIndexOfFormSavedStructure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formSavedStructure");
            final int _cursorIndexOfSubClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfIsCustomFormDataExist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomFormDataExist");
            final FormStatusEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpFormDeliveryType;
                _tmpFormDeliveryType = _cursor.getString(_cursorIndexOfFormDeliveryType);
                final Integer _tmpFormStatus;
                if (_cursor.isNull(_cursorIndexOfFormStatus)) {
                    _tmpFormStatus = null;
                } else {
                    _tmpFormStatus = _cursor.getInt(_cursorIndexOfFormStatus);
                }
                final String _tmpFormId;
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
                final String _tmpFormGroupShipmentId;
                _tmpFormGroupShipmentId = _cursor.getString(_cursorIndexOfFormGroupShipmentId);
                final int _tmpIsMandatory;
                _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
                final String _tmpOrderType;
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                final String _tmpOrderLocation;
                _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
                final String _tmpFormSavedStructure;
                _tmpFormSavedStructure = _cursor.getString(_cursorIndexOfFormSavedStructure);
                final long _tmpSubClientId;
                _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
                final String _tmpOrderState;
                _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpIsCustomFormDataExist;
                if (_cursor.isNull(_cursorIndexOfIsCustomFormDataExist)) {
                    _tmpIsCustomFormDataExist = null;
                } else {
                    _tmpIsCustomFormDataExist = _cursor.getInt(_cursorIndexOfIsCustomFormDataExist);
                }
                _result = new FormStatusEntity(_tmpFormName,_tmpDisplayName,_tmpShipmentLocationId,_tmpFormDeliveryType,_tmpFormStatus,_tmpFormId,_tmpFormGroupShipmentId,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpFormSavedStructure,_tmpSubClientId,_tmpOrderState,_tmpServiceType,_tmpIsCustomFormDataExist);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose shipmentLocationId is in the given list, one entity per row. The
     * result follows cursor order, not the order of the ids passed in.
     */
    @Override
    public List<FormStatusEntity> getListByShipmentLocations(final List<Long> shipmentLocationIds) {
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM TABLE_FORM_STATUS WHERE shipmentLocationId IN (");
        // A null list throws here, and an empty list gives IN () and so an empty result. Duplicate
        // ids in the input do not duplicate rows, because IN only tests membership.
        final int _inputSize = shipmentLocationIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The bind-slot count equals the number of ids because the query has no other
        // placeholders. For example, [4, 9] gives IN (?,?) with 4 bound at slot 1 and 9 at slot 2.
        final int _argCount = 0 + _inputSize;
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : shipmentLocationIds) {
            // A null Long is bound as NULL, which IN never matches, so it neither fails the query
            // nor adds rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Unlike in the write methods, this check runs after the SQL text and bindings are
        // prepared, just before the database is first touched.
        __db.assertNotSuspendingTransaction();
        final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFormName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
            final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfShipmentLocationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfFormDeliveryType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formDeliveryType");
            final int _cursorIndexOfFormStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formStatus");
            final int _cursorIndexOfFormId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
            final int _cursorIndexOfFormGroupShipmentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupShipmentId");
            final int _cursorIndexOfIsMandatory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
            final int _cursorIndexOfOrderType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrderLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
            final int _cursorIndexOfFormSavedStructure = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formSavedStructure");
            final int _cursorIndexOfSubClientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
            final int _cursorIndexOfIsCustomFormDataExist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomFormDataExist");
            final List<FormStatusEntity> _result = new java.util.ArrayList<FormStatusEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // This row holder is named apart from the _item loop variable used for binding
                // above, since both live in the same method scope.
                final FormStatusEntity _item_1;
                final String _tmpFormName;
                _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpFormDeliveryType;
                _tmpFormDeliveryType = _cursor.getString(_cursorIndexOfFormDeliveryType);
                final Integer _tmpFormStatus;
                if (_cursor.isNull(_cursorIndexOfFormStatus)) {
                    _tmpFormStatus = null;
                } else {
                    _tmpFormStatus = _cursor.getInt(_cursorIndexOfFormStatus);
                }
                final String _tmpFormId;
                _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
                final String _tmpFormGroupShipmentId;
                _tmpFormGroupShipmentId = _cursor.getString(_cursorIndexOfFormGroupShipmentId);
                final int _tmpIsMandatory;
                _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
                final String _tmpOrderType;
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
                final String _tmpOrderLocation;
                _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
                final String _tmpFormSavedStructure;
                _tmpFormSavedStructure = _cursor.getString(_cursorIndexOfFormSavedStructure);
                final long _tmpSubClientId;
                _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
                final String _tmpOrderState;
                _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                final String _tmpServiceType;
                _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
                final Integer _tmpIsCustomFormDataExist;
                if (_cursor.isNull(_cursorIndexOfIsCustomFormDataExist)) {
                    _tmpIsCustomFormDataExist = null;
                } else {
                    _tmpIsCustomFormDataExist = _cursor.getInt(_cursorIndexOfIsCustomFormDataExist);
                }
                _item_1 = new FormStatusEntity(_tmpFormName,_tmpDisplayName,_tmpShipmentLocationId,_tmpFormDeliveryType,_tmpFormStatus,_tmpFormId,_tmpFormGroupShipmentId,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpFormSavedStructure,_tmpSubClientId,_tmpOrderState,_tmpServiceType,_tmpIsCustomFormDataExist);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Cleanup order matches the other readers: the cursor is closed first, then the pooled
            // query is released. Both run even if building an entity throws.
            _cursor.close();
            _statement.release();
        }
    }
}
