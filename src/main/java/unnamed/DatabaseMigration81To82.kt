package unnamed

import android.database.sqlite.SQLiteException

class DatabaseMigration81To82 : jh3(81, 82) {
    override fun a(database: gf5) {
        logError("DatabaseModule ", "DatabaseModule -> provideMigration81To82")
        // Catches go narrowest first. SQLiteException and IllegalStateException both extend
        // RuntimeException, so moving that clause up would make them unreachable. Nothing is
        // rethrown, so failures still return normally.
        try {
            DatabaseMigrations.applyFirstChanges81To82(database)
            // This runs only if the first set completed. A throw there skips it.
            DatabaseMigrations.applySecondChanges81To82(database)
            logError("DatabaseModule ", "DatabaseModule -> provideMigration81To82 success")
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
