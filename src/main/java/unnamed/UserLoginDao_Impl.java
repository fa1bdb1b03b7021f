/*
 * Implements the login-table DAO on Room. The constructor builds the SQL adapters and shared
 * statements once, and each public method uses them per call. The write methods clearAll,
 * updateLanguageLocale and insert each run inside a database transaction. That transaction is
 * marked successful only after the statement has executed, so an exception rolls it back. The read
 * methods findFirst and count run a pooled query, map the cursor, and release both cursor and
 * query in finally. TABLE_LOGIN has 28 columns keyed by userId, and every full-row adapter binds
 * them in the same fixed order.
 */
package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserLoginDao_Impl implements UserLoginDao {
  /**
   * The database that owns every adapter and shared statement below; the transactions in the
   * public methods are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * An adapter using INSERT OR IGNORE. If the key already exists, the existing row stays and the
   * new values are dropped.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * The INSERT OR REPLACE adapter that insert uses. A row with the same key is replaced by the new
   * values.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity_1;

  /**
   * Deletes the row that matches the entity's userId; only the key is bound.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __deletionAdapterOfUserEntity;

  /**
   * Rewrites all 28 columns of the row whose userId equals the entity's own userId.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * A reusable statement with no WHERE clause, so it empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A reusable statement with no WHERE clause, so it sets locale on every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguageLocale;

  /**
   * Only builds the adapters and statements; no SQL runs here.
   */
  public UserLoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 28 placeholders must stay aligned with the bind indices below:
        // placeholder 1 is userId and placeholder 28 is fBaseCrashlyticsApiKey.
        return "INSERT OR IGNORE INTO `TABLE_LOGIN` (`userId`,`clientId`,`userName`,`clientBranchId`,`clientBranchName`,`customerGeofenceRadius`,`lowBatteryThreshold`,`merchantKey`,`deviceType`,`captureSignature`,`clientName`,`phoneNumber`,`currency`,`clientMobileNumber`,`displayName`,`logoImagePath`,`locale`,`productDomain`,`awsRegion`,`awsPoolID`,`awsBucket`,`fBaseApplicationID`,`fBaseApiKey`,`fBaseProjectId`,`fBaseDatabaseUrl`,`fBaseStorageBucket`,`fBaseGcmSenderId`,`fBaseCrashlyticsApiKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // userId, clientId and clientBranchId are bound with no null check, unlike every other
        // column.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getClientId());
        // A null getter result binds SQL NULL, because bindString does not accept a null value.
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        stmt.bindLong(4, value.getClientBranchId());
        if (value.getClientBranchName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientBranchName());
        }
        // The geofence radius is bound as an integer and the battery threshold as a real number;
        // either one may be NULL.
        if (value.getCustomerGeofenceRadius() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCustomerGeofenceRadius());
        }
        if (value.getLowBatteryThreshold() == null) {
          stmt.bindNull(7);
        } else {
          // This is the only column bound with bindDouble; findFirst reads it back with getDouble.
          stmt.bindDouble(7, value.getLowBatteryThreshold());
        }
        if (value.getMerchantKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMerchantKey());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceType());
        }
        if (value.getCaptureSignature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaptureSignature());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoneNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency());
        }
        if (value.getClientMobileNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClientMobileNumber());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDisplayName());
        }
        if (value.getLogoImagePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLogoImagePath());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocale());
        }
        if (value.getProductDomain() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProductDomain());
        }
        if (value.getAwsRegion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAwsRegion());
        }
        if (value.getAwsPoolID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAwsPoolID());
        }
        if (value.getAwsBucket() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAwsBucket());
        }
        if (value.getFBaseApplicationID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFBaseApplicationID());
        }
        if (value.getFBaseApiKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFBaseApiKey());
        }
        if (value.getFBaseProjectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFBaseProjectId());
        }
        if (value.getFBaseDatabaseUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFBaseDatabaseUrl());
        }
        if (value.getFBaseStorageBucket() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFBaseStorageBucket());
        }
        if (value.getFBaseGcmSenderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFBaseGcmSenderId());
        }
        if (value.getFBaseCrashlyticsApiKey() == null) {
          stmt.bindNull(28);
        } else {
          // The last placeholder; adding a column means extending the SQL, this bind list and the
          // mapping in findFirst together.
          stmt.bindString(28, value.getFBaseCrashlyticsApiKey());
        }
      }
    };
    this.__insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column list and bind order as the IGNORE adapter; only the conflict clause
        // differs. Example: inserting userId 5 when a row with userId 5 already exists replaces
        // that row entirely.
        return "INSERT OR REPLACE INTO `TABLE_LOGIN` (`userId`,`clientId`,`userName`,`clientBranchId`,`clientBranchName`,`customerGeofenceRadius`,`lowBatteryThreshold`,`merchantKey`,`deviceType`,`captureSignature`,`clientName`,`phoneNumber`,`currency`,`clientMobileNumber`,`displayName`,`logoImagePath`,`locale`,`productDomain`,`awsRegion`,`awsPoolID`,`awsBucket`,`fBaseApplicationID`,`fBaseApiKey`,`fBaseProjectId`,`fBaseDatabaseUrl`,`fBaseStorageBucket`,`fBaseGcmSenderId`,`fBaseCrashlyticsApiKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // This binding repeats the IGNORE adapter's binding index for index. A change to the
        // column order has to be made in both, and in the update adapter.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getClientId());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        stmt.bindLong(4, value.getClientBranchId());
        if (value.getClientBranchName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientBranchName());
        }
        if (value.getCustomerGeofenceRadius() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCustomerGeofenceRadius());
        }
        if (value.getLowBatteryThreshold() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLowBatteryThreshold());
        }
        if (value.getMerchantKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMerchantKey());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceType());
        }
        if (value.getCaptureSignature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaptureSignature());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoneNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency());
        }
        if (value.getClientMobileNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClientMobileNumber());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDisplayName());
        }
        if (value.getLogoImagePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLogoImagePath());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocale());
        }
        if (value.getProductDomain() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProductDomain());
        }
        if (value.getAwsRegion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAwsRegion());
        }
        if (value.getAwsPoolID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAwsPoolID());
        }
        if (value.getAwsBucket() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAwsBucket());
        }
        if (value.getFBaseApplicationID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFBaseApplicationID());
        }
        if (value.getFBaseApiKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFBaseApiKey());
        }
        if (value.getFBaseProjectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFBaseProjectId());
        }
        if (value.getFBaseDatabaseUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFBaseDatabaseUrl());
        }
        if (value.getFBaseStorageBucket() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFBaseStorageBucket());
        }
        if (value.getFBaseGcmSenderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFBaseGcmSenderId());
        }
        if (value.getFBaseCrashlyticsApiKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFBaseCrashlyticsApiKey());
        }
      }
    };
    this.__deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key matters for a delete, so the entity's other fields are not read.
        return "DELETE FROM `TABLE_LOGIN` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Binds the entity's userId to the single WHERE placeholder.
        stmt.bindLong(1, value.getUserId());
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // 29 placeholders: 28 in SET and one in WHERE. OR ABORT means a constraint violation
        // aborts this statement and undoes its change.
        return "UPDATE OR ABORT `TABLE_LOGIN` SET `userId` = ?,`clientId` = ?,`userName` = ?,`clientBranchId` = ?,`clientBranchName` = ?,`customerGeofenceRadius` = ?,`lowBatteryThreshold` = ?,`merchantKey` = ?,`deviceType` = ?,`captureSignature` = ?,`clientName` = ?,`phoneNumber` = ?,`currency` = ?,`clientMobileNumber` = ?,`displayName` = ?,`logoImagePath` = ?,`locale` = ?,`productDomain` = ?,`awsRegion` = ?,`awsPoolID` = ?,`awsBucket` = ?,`fBaseApplicationID` = ?,`fBaseApiKey` = ?,`fBaseProjectId` = ?,`fBaseDatabaseUrl` = ?,`fBaseStorageBucket` = ?,`fBaseGcmSenderId` = ?,`fBaseCrashlyticsApiKey` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Index 1 writes userId back with its current value, and index 29 then picks the row by
        // that same value.
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getClientId());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        // Like userId and clientId, clientBranchId has no null branch in any of the three
        // bindings.
        stmt.bindLong(4, value.getClientBranchId());
        if (value.getClientBranchName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientBranchName());
        }
        if (value.getCustomerGeofenceRadius() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCustomerGeofenceRadius());
        }
        if (value.getLowBatteryThreshold() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLowBatteryThreshold());
        }
        if (value.getMerchantKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMerchantKey());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceType());
        }
        if (value.getCaptureSignature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaptureSignature());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClientName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoneNumber());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCurrency());
        }
        if (value.getClientMobileNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClientMobileNumber());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDisplayName());
        }
        if (value.getLogoImagePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLogoImagePath());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocale());
        }
        if (value.getProductDomain() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProductDomain());
        }
        if (value.getAwsRegion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAwsRegion());
        }
        if (value.getAwsPoolID() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAwsPoolID());
        }
        if (value.getAwsBucket() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAwsBucket());
        }
        if (value.getFBaseApplicationID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFBaseApplicationID());
        }
        if (value.getFBaseApiKey() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFBaseApiKey());
        }
        if (value.getFBaseProjectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFBaseProjectId());
        }
        if (value.getFBaseDatabaseUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFBaseDatabaseUrl());
        }
        if (value.getFBaseStorageBucket() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFBaseStorageBucket());
        }
        if (value.getFBaseGcmSenderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFBaseGcmSenderId());
        }
        if (value.getFBaseCrashlyticsApiKey() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFBaseCrashlyticsApiKey());
        }
        // The WHERE placeholder gets the same userId as index 1, so an update targets only the
        // entity's own row and never changes its key. Example: for userId 7 this runs SET userId =
        // 7, and so on, WHERE userId = 7.
        stmt.bindLong(29, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Executing this statement removes every row.
        final String _query = "DELETE FROM TABLE_LOGIN";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguageLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One call rewrites locale on every row, not just one user's.
        final String _query = "UPDATE TABLE_LOGIN SET locale = ?";
        return _query;
      }
    };
  }

  @Override
  public void clearAll() {
    // Fails at once if called inside a suspending transaction, where this blocking path must not
    // run.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the release in finally gives it back.
    // The two calls must stay paired, or later callers lose the cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // endTransaction commits only if setTransactionSuccessful has already run, so an exception
    // from the delete rolls the transaction back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is returned for reuse even if the
      // delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserEntity findFirst() {
    // LIMIT 1 has no ORDER BY, so with several rows the one returned is whichever SQLite yields
    // first.
    final String _sql = "SELECT * FROM TABLE_LOGIN LIMIT 1";
    // The query takes 0 bind arguments; the pooled query object is handed back by the release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before moving the cursor. A missing column
      // throws here instead of yielding a wrong value.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBranchId");
      final int _cursorIndexOfClientBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBranchName");
      final int _cursorIndexOfCustomerGeofenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "customerGeofenceRadius");
      final int _cursorIndexOfLowBatteryThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "lowBatteryThreshold");
      final int _cursorIndexOfMerchantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantKey");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfCaptureSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "captureSignature");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfClientMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clientMobileNumber");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfLogoImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImagePath");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfProductDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "productDomain");
      final int _cursorIndexOfAwsRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "awsRegion");
      final int _cursorIndexOfAwsPoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "awsPoolID");
      final int _cursorIndexOfAwsBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "awsBucket");
      final int _cursorIndexOfFBaseApplicationID = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseApplicationID");
      final int _cursorIndexOfFBaseApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseApiKey");
      final int _cursorIndexOfFBaseProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseProjectId");
      final int _cursorIndexOfFBaseDatabaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseDatabaseUrl");
      final int _cursorIndexOfFBaseStorageBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseStorageBucket");
      final int _cursorIndexOfFBaseGcmSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseGcmSenderId");
      final int _cursorIndexOfFBaseCrashlyticsApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "fBaseCrashlyticsApiKey");
      final UserEntity _result;
      // On an empty table moveToFirst is false, so the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        // userId, clientId and clientBranchId are read as primitive longs with no NULL check.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final long _tmpClientBranchId;
        _tmpClientBranchId = _cursor.getLong(_cursorIndexOfClientBranchId);
        final String _tmpClientBranchName;
        if (_cursor.isNull(_cursorIndexOfClientBranchName)) {
          _tmpClientBranchName = null;
        } else {
          _tmpClientBranchName = _cursor.getString(_cursorIndexOfClientBranchName);
        }
        final Long _tmpCustomerGeofenceRadius;
        // isNull is checked before getLong so a NULL radius stays null instead of turning into an
        // implementation-defined number; the same holds for the Double below.
        if (_cursor.isNull(_cursorIndexOfCustomerGeofenceRadius)) {
          _tmpCustomerGeofenceRadius = null;
        } else {
          _tmpCustomerGeofenceRadius = _cursor.getLong(_cursorIndexOfCustomerGeofenceRadius);
        }
        final Double _tmpLowBatteryThreshold;
        if (_cursor.isNull(_cursorIndexOfLowBatteryThreshold)) {
          _tmpLowBatteryThreshold = null;
        } else {
          _tmpLowBatteryThreshold = _cursor.getDouble(_cursorIndexOfLowBatteryThreshold);
        }
        final String _tmpMerchantKey;
        if (_cursor.isNull(_cursorIndexOfMerchantKey)) {
          _tmpMerchantKey = null;
        } else {
          _tmpMerchantKey = _cursor.getString(_cursorIndexOfMerchantKey);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpCaptureSignature;
        if (_cursor.isNull(_cursorIndexOfCaptureSignature)) {
          _tmpCaptureSignature = null;
        } else {
          _tmpCaptureSignature = _cursor.getString(_cursorIndexOfCaptureSignature);
        }
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpClientMobileNumber;
        if (_cursor.isNull(_cursorIndexOfClientMobileNumber)) {
          _tmpClientMobileNumber = null;
        } else {
          _tmpClientMobileNumber = _cursor.getString(_cursorIndexOfClientMobileNumber);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpLogoImagePath;
        if (_cursor.isNull(_cursorIndexOfLogoImagePath)) {
          _tmpLogoImagePath = null;
        } else {
          _tmpLogoImagePath = _cursor.getString(_cursorIndexOfLogoImagePath);
        }
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        final String _tmpProductDomain;
        if (_cursor.isNull(_cursorIndexOfProductDomain)) {
          _tmpProductDomain = null;
        } else {
          _tmpProductDomain = _cursor.getString(_cursorIndexOfProductDomain);
        }
        final String _tmpAwsRegion;
        if (_cursor.isNull(_cursorIndexOfAwsRegion)) {
          _tmpAwsRegion = null;
        } else {
          _tmpAwsRegion = _cursor.getString(_cursorIndexOfAwsRegion);
        }
        final String _tmpAwsPoolID;
        if (_cursor.isNull(_cursorIndexOfAwsPoolID)) {
          _tmpAwsPoolID = null;
        } else {
          _tmpAwsPoolID = _cursor.getString(_cursorIndexOfAwsPoolID);
        }
        final String _tmpAwsBucket;
        if (_cursor.isNull(_cursorIndexOfAwsBucket)) {
          _tmpAwsBucket = null;
        } else {
          _tmpAwsBucket = _cursor.getString(_cursorIndexOfAwsBucket);
        }
        final String _tmpFBaseApplicationID;
        if (_cursor.isNull(_cursorIndexOfFBaseApplicationID)) {
          _tmpFBaseApplicationID = null;
        } else {
          _tmpFBaseApplicationID = _cursor.getString(_cursorIndexOfFBaseApplicationID);
        }
        final String _tmpFBaseApiKey;
        if (_cursor.isNull(_cursorIndexOfFBaseApiKey)) {
          _tmpFBaseApiKey = null;
        } else {
          _tmpFBaseApiKey = _cursor.getString(_cursorIndexOfFBaseApiKey);
        }
        final String _tmpFBaseProjectId;
        if (_cursor.isNull(_cursorIndexOfFBaseProjectId)) {
          _tmpFBaseProjectId = null;
        } else {
          _tmpFBaseProjectId = _cursor.getString(_cursorIndexOfFBaseProjectId);
        }
        final String _tmpFBaseDatabaseUrl;
        if (_cursor.isNull(_cursorIndexOfFBaseDatabaseUrl)) {
          _tmpFBaseDatabaseUrl = null;
        } else {
          _tmpFBaseDatabaseUrl = _cursor.getString(_cursorIndexOfFBaseDatabaseUrl);
        }
        final String _tmpFBaseStorageBucket;
        if (_cursor.isNull(_cursorIndexOfFBaseStorageBucket)) {
          _tmpFBaseStorageBucket = null;
        } else {
          _tmpFBaseStorageBucket = _cursor.getString(_cursorIndexOfFBaseStorageBucket);
        }
        final String _tmpFBaseGcmSenderId;
        if (_cursor.isNull(_cursorIndexOfFBaseGcmSenderId)) {
          _tmpFBaseGcmSenderId = null;
        } else {
          _tmpFBaseGcmSenderId = _cursor.getString(_cursorIndexOfFBaseGcmSenderId);
        }
        final String _tmpFBaseCrashlyticsApiKey;
        if (_cursor.isNull(_cursorIndexOfFBaseCrashlyticsApiKey)) {
          _tmpFBaseCrashlyticsApiKey = null;
        } else {
          _tmpFBaseCrashlyticsApiKey = _cursor.getString(_cursorIndexOfFBaseCrashlyticsApiKey);
        }
        // The constructor arguments follow the same 28-column order as the bind indices.
        _result = new UserEntity(_tmpUserId,_tmpClientId,_tmpUserName,_tmpClientBranchId,_tmpClientBranchName,_tmpCustomerGeofenceRadius,_tmpLowBatteryThreshold,_tmpMerchantKey,_tmpDeviceType,_tmpCaptureSignature,_tmpClientName,_tmpPhoneNumber,_tmpCurrency,_tmpClientMobileNumber,_tmpDisplayName,_tmpLogoImagePath,_tmpLocale,_tmpProductDomain,_tmpAwsRegion,_tmpAwsPoolID,_tmpAwsBucket,_tmpFBaseApplicationID,_tmpFBaseApiKey,_tmpFBaseProjectId,_tmpFBaseDatabaseUrl,_tmpFBaseStorageBucket,_tmpFBaseGcmSenderId,_tmpFBaseCrashlyticsApiKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // COUNT(userId) counts only rows whose userId is not NULL.
    final String _sql = "SELECT COUNT(userId) FROM TABLE_LOGIN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate returns one row; the else branch still yields 0 if the cursor comes back
      // empty.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column in the result.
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
   * Sets the same locale on every row of the table.
   */
  @Override
  public void updateLanguageLocale(String locale) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguageLocale.acquire();
    // The statement has a single placeholder, bound before the transaction opens.
    int _argIndex = 1;
    // A null argument binds SQL NULL, which clears locale on every row.
    if (locale == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locale);
    }
    // As in clearAll, the change commits only if executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Gives the shared statement back for reuse once the transaction has ended.
      __preparedStmtOfUpdateLanguageLocale.release(_stmt);
    }
  }

  /**
   * Writes one entity through the REPLACE adapter and returns the row id that the insert produced.
   */
  @Override
  public long insert(UserEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: with a row for userId 3 already stored, inserting userId 3 replaces it and count
      // stays 1.
      long _result = __insertionAdapterOfUserEntity_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      // The value is returned after setTransactionSuccessful, and the commit itself happens in
      // endTransaction in finally.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
