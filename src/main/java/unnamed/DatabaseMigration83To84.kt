package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration83To84(): jh3(83, 84) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule -> provideMigration83to84")
        // Each catch reports and logs, then falls through. No exception leaves this method, and
        // ordering the clauses from specific to general keeps each one reachable.
        try {
            // If this throws, control jumps past the success log to the first catch whose type
            // matches.
            DatabaseMigrations.applyChanges83To84(database)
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
