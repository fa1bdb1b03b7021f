package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration84To85 (): jh3(84, 85) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule -> provideMigration83to84")
        // The catch order matters: SQLiteException and IllegalStateException are RuntimeException
        // subclasses, so they must come before it. None of the clauses rethrow, so this method
        // never throws.
        try {
            // A throw here skips the success log and is handled by the first matching catch.
            DatabaseMigrations.applyChanges84To85(database)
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
