package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration82To83(): jh3(82, 83) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule -> provideMigration82to83")
        // The catches run narrowest first, since the first two types extend RuntimeException.
        // Every failure is reported and logged, never rethrown, so this method always returns
        // normally.
        try {
            // If this throws, the success log below is skipped and the first matching catch takes
            // over.
            DatabaseMigrations.applyChanges82To83(database)
            logError("DatabaseModule ", "DatabaseModule -> provideMigration82to83 success")
        }catch (sqLiteException: SQLiteException){
            mi1.a().c(sqLiteException.message!!)
            mi1.a().d(sqLiteException)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (sqLiteStateException: IllegalStateException){
            mi1.a().c(sqLiteStateException.message!!)
            mi1.a().d(sqLiteStateException)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteStateException")
        }catch (sqLiteException: RuntimeException){
            mi1.a().c(sqLiteException.message!!)
            mi1.a().d(sqLiteException)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $sqLiteException")
        }catch (exception: Exception){
            mi1.a().c(exception.message!!)
            mi1.a().d(exception)
            logError("DatabaseModule ", "DatabaseModule -> Migration Error $exception")
        }
    }
}
