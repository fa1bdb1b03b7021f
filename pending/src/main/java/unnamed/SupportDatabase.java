/*
 * The contract for a closeable SQLite database handle. It covers queries through a ConfigSink,
 * with or without a cancellation signal, and raw SQL queries. It also covers compiling statements,
 * executing SQL with or without bind arguments, and controlling transactions. It reports the path,
 * the open state, the attached databases and whether write-ahead logging is on.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public abstract interface SupportDatabase extends Closeable
{
    public abstract Cursor query(ConfigSink sink);

    public abstract List<Pair<String, String>> getAttachedDbs();

    public abstract void execSqlWithArgs(String sql, Object[] args);

    public abstract SupportSQLiteStatement compileStatement(String sql);

    public abstract void beginTransaction();

    public abstract boolean isOpen();

    public abstract Cursor queryWithSignal(ConfigSink sink, CancellationSignal signal);

    public abstract void endTransaction();

    public abstract void setTransactionSuccessful();

    public abstract String getPath();

    public abstract Cursor rawQuery(String sql);

    public abstract boolean isWriteAheadLoggingEnabled();

    public abstract void executeSql(String sql);
}
