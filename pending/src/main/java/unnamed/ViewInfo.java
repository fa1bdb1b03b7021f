/*
 * Holds a SQLite view's name and defining SQL and looks one up in sqlite_master by name. Two
 * ViewInfo objects are equal exactly when both name and sql match, nulls included.
 */
package unnamed;

import android.database.Cursor;

public class ViewInfo {
    public final String name;
    public final String sql;

    public ViewInfo(String name, String sql) {
        this.name = name;
        this.sql = sql;
    }

    public static ViewInfo find(SupportDatabase db, String viewName) {
        // Single quotes are doubled so the name stays inside the SQL string literal
        String escapedName = viewName == null ? null : viewName.replace("'", "''");
        // Columns are read by position below: 0 is name, 1 is sql.
        Cursor cursor = db.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = '" + escapedName + "'");

        ViewInfo result;
        try {
            // Only the first row is used; the finally block still closes the cursor on this early
            // return.
            if (cursor.moveToFirst()) {
                ViewInfo found = new ViewInfo(cursor.getString(0), cursor.getString(1));
                return found;
            }

            // No matching view gives the requested name with a null sql.
            result = new ViewInfo(viewName, (String)null);
        } finally {
            cursor.close();
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ViewInfo viewInfo = (ViewInfo)o;
            if(this.name != null) {
                if(!this.name.equals(viewInfo.name)) {
                    return false;
                }
            } else if(viewInfo.name != null) {
                return false;
            }

            if(this.sql != null) {
                if(!this.sql.equals(viewInfo.sql)) {
                    return false;
                }
            } else if(viewInfo.sql != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte result = 0;
        String value = this.name;
        // 31-multiplier hash with null fields counted as 0, so both null gives 0.
        int result1 = 31 * result + (value != null?value.hashCode():0);
        value = this.sql;
        result1 = 31 * result1 + (value != null?value.hashCode():0);
        return result1;
    }

    @Override
    public String toString() {
        return "ViewInfo{name=\'" + this.name + '\'' + ", sql=\'" + this.sql + '\'' + '}';
    }
}
