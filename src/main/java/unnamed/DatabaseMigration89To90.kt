package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration89To90(): jh3(89, 90) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule 714 -> provideMigration89to90")
        // The catch order keeps each clause reachable: SQLiteException and IllegalStateException
        // before RuntimeException, then Exception. None rethrow, so failures never reach the
        // caller.
        try {
            // If this throws, the success log is skipped and the first matching catch runs.
            DatabaseMigrations.applyChanges89To90(database)
            logError("DatabaseModule ", "DatabaseModule 717-> provideMigration89to90 success")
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
