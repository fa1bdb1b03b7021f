package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration87To88(): jh3(87, 88) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule 714 -> provideMigration87to88")
        // The three sets run strictly in order. A throw in any one skips the rest and the success
        // log. No catch rethrows, so earlier sets stay as they were left.
        try {
            DatabaseMigrations.applyFirstChanges87To88(database)
            // Runs only when the first set completed.
            DatabaseMigrations.applySecondChanges87To88(database)
            // Runs only when both earlier sets completed.
            DatabaseMigrations.applyThirdChanges87To88(database)
            logError("DatabaseModule ", "DatabaseModule 717-> provideMigration87to88 success")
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
