/*
 * Holds one public, mutable Cursor reference; outside code cannot construct it.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    private CursorHolder() {
    }
}
