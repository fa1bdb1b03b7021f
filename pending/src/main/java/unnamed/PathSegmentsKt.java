/*
 * Hands a PathSegments' segment list and "/" to a helper, returning its string.
 */
package unnamed;

public final class PathSegmentsKt {
    public static final String joinSegments(PathSegments pathSegments) {
        return e90.e0(pathSegments.getSegments(), "/", null, null, 0, null, null, 62, null);
    }
}
