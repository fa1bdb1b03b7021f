/*
 * Value pairing a Path2 with a ParamSet, with equality, hashing and toString over both. Payload
 * and flagged or settled queries go to the ParamSet, and the static factories build one either
 * from a map or with ParamSet.DEFAULT.
 */
package unnamed;

import java.util.Map;

public final class PathParams {
    private final Path2 path;
    private final ParamSet params;

    public PathParams(Path2 path, ParamSet params) {
        this.path = path;
        this.params = params;
    }

    public static PathParams of(Path2 path, Map<String, Object> params) {
        ParamSet filter = ParamSet.fromMap(params);
        return new PathParams(path, filter);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PathParams that = (PathParams) o;

        if (!this.path.equals(that.path)) return false;
        if (!this.params.equals(that.params)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = path.hashCode();
        // Uses a 31-multiplier hash over path then params, the same two fields equals compares;
        // for example, a path hash of 2 and a params hash of 5 give 67.
        result = 31 * result + params.hashCode();
        return result;
    }

    public static PathParams ofPath(Path2 path) {
        // Equals the result of of(path, map) only when that map yields a ParamSet equal to
        // DEFAULT.
        return new PathParams(path, ParamSet.DEFAULT);
    }

    public Payload getPayload() {
        return params.getPayload();
    }

    public ParamSet getParams() {
        return params;
    }

    public Path2 getPath() {
        return path;
    }

    public boolean isFlagged() {
        return params.isFlagged();
    }

    public boolean isSettled() {
        return params.isSettled();
    }

    @Override
    public String toString() {
        return path + ":" + params;
    }
}
