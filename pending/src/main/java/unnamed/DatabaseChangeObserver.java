/*
 * Forwards every content change to ContentChangeNotifier.notifyChange(); the owner and handler
 * arguments are not kept, and super receives null.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class DatabaseChangeObserver extends ContentObserver
{
    public DatabaseChangeObserver(final ObserverOwner owner, final Handler handler) {
        super(null);
    }
    
    @Override
    public final void onChange(final boolean selfChange) {
        ContentChangeNotifier.notifyChange();
    }
}
