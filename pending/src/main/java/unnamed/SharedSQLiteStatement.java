package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An SQLite pre-compiled statement whose execution is shared between different callers.
 */
public abstract class SharedSQLiteStatement {

    private final AppDatabase2 mDatabase;
    /**
     * True while the cached statement mStmt is handed out and not yet released.
     */
    private final AtomicBoolean mLock = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement mStmt;

    /**
     * Creates an SQLite statement object

     * @param aDatabase The database to create the statement in.
     */
    public SharedSQLiteStatement(AppDatabase2 aDatabase) {
        mDatabase = aDatabase;
    }

    /**
     * Gets the SQL query text. Override to provide your own statement.
     *
     * @return The SQL query to prepare.
     */
    public abstract String createQuery();

    /**
     * Returns the cached statement if it may be used, otherwise a new one-off statement.
     *
     * @param canUseCached whether the cached statement is free to be used by the caller.
     * @return the statement to use.
     */
    public final SupportSQLiteStatement getStatement(boolean canUseCached) {
        final SupportSQLiteStatement stmt;
        if (canUseCached) {
            // Through acquire, only the caller that won the flag reaches here, so mStmt is
            // compiled at most once.
            if (mStmt == null) {
                mStmt = createNewStatement();
            }
            stmt = mStmt;
        } else {
            // it is in use, create a one off statement
            stmt = createNewStatement();
        }
        return stmt;
    }

    /**
     * Creates a new prepared SQLite statement.
     *
     * @return The prepared SQLite statement.
     */
    public final SupportSQLiteStatement createNewStatement() {
        final String query = createQuery();
        return mDatabase.compileStatement(query);
    }

    /**
     * Must be called before the database is queried. After the database is done running the query
     * {@link #release(SupportSQLiteStatement)} must be called to make the statement available for
     * re-use.
     *
     * <p>You must not call any setter on the statement without calling {@link #release(SupportSQLiteStatement)}
     * first, otherwise you might change the state of an active statement.
     *
     * @return A SQLite statement that is ready to be bound arguments and run on the database.
     */
    public SupportSQLiteStatement acquire() {
        // Runs before the flag is claimed, so if it throws, the cached statement stays free.
        assertNotMainThread();
        // A true result means this caller claimed the cached statement. Otherwise it is in use and
        // a fresh one is compiled.
        return getStatement(mLock.compareAndSet(false, true));
    }

    /**
     * Must be called after the database is done running a query.
     *
     * @param statement The statement to make available for future re-use.
     */
    public void release(SupportSQLiteStatement statement) {
        // This is an identity check: only the cached statement clears the flag. Releasing it
        // twice, or without holding it, frees it while another caller may still use it.
        if (statement == mStmt) {
            mLock.set(false);
        }
    }

    /**
     * Lets the database check that execution on the current thread is allowed.
     */
    public void assertNotMainThread() {
        mDatabase.assertNotMainThread();
    }
}
