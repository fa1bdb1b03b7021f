package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class DatabaseConfig {
    public final OpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final Database.JournalMode journalMode;
    public final List<Database.Migration> migrations;
    public final boolean multiInstanceInvalidation;
    public final Database.Callback callbacks;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;
    public final boolean destructiveOnDowngrade;
    
    /**
     * A null set means no version is exempt. It is read only by isMigrationRequired.
     */
    private final Set<Integer> mMigrationNotRequiredFrom;
    public final String copyFromAssetPath;
    public final File copyFromFile;

    /**
     * Stores every argument as given, with no null checks and no copying of the list or set.
     */
    public DatabaseConfig(
            Context context,
            String name,
            OpenHelper.Factory sqliteOpenHelperFactory,
            Database.JournalMode journalMode,
            List<Database.Migration> migrations,
            boolean multiInstanceInvalidation,
            Database.Callback callbacks,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean allowMainThreadQueries,
            boolean requireMigration,
            boolean destructiveOnDowngrade,
            Set<Integer> mMigrationNotRequiredFrom,
            String copyFromAssetPath,
            File copyFromFile
    ) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.journalMode = journalMode;
        this.migrations = migrations;

        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.destructiveOnDowngrade = destructiveOnDowngrade;
        this.mMigrationNotRequiredFrom = mMigrationNotRequiredFrom;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
    }

    /**
     * Checks if the given version is considered FROM for a mandatory migration back TO this
     * version.
     *
     * @param version the version to start migrating FROM to this version
     * @param to the version to migrate TO
     * @return true if a valid migration from the given version to this version is required
     */
    public boolean isMigrationRequired(int version, int to) {
        // We are migrating DOWN for a destructive migration, so no migration necessary.
        boolean isDowngrade = version > to;
        // Equal versions are not a downgrade. With destructiveOnDowngrade, version 3 to 2 returns
        // false even when requireMigration is set.
        if (isDowngrade && destructiveOnDowngrade) {
            return false;
        }
        // If requireMigration is false, this always returns false. Otherwise only versions listed
        // in the exempt set skip the requirement. For example, with the set {1}, going from 1 to 4
        // returns false, and from 2 to 4 returns true.
        return requireMigration && (mMigrationNotRequiredFrom == null
                || !mMigrationNotRequiredFrom.contains(version));
    }

}
