/*
 * Builds a path string from parallel arrays: it starts with '$' and appends one segment for each
 * of the first id entries.
 */
package unnamed;

public final class PathStringBuilder {
    public static String buildPath(int id, int[] eventToken, String[] functionName, int[] path2) {
        StringBuilder builder = new StringBuilder();
        builder.append('$');
        for (int i = 0; i < id; i++) {
            // Kinds 1 and 2 append a bracketed index from path2, kinds 3 to 5 append '.' plus the
            // name if present, and any other value appends nothing; e.g. id=2, kinds {1,3},
            // path2[0]=0, functionName[1]="a" gives "$[0].a".
            switch (eventToken[i]) {
                case 1:
                case 2:
                    builder.append('[').append(path2[i]).append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    builder.append('.');
                    if (functionName[i] != null) {
                        builder.append(functionName[i]);
                    }
                    break;
            }
        }
        return builder.toString();
    }

    private PathStringBuilder() {
    }
}
