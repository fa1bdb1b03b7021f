/*
 * Parser whose fromString ignores its input and returns itself.
 */
package unnamed;

public final class NoOpTagger implements StringParser {

    private static final String TAG = "yu9";

    @Override
    public final StringParser fromString(final String str) {
        return this;
    }

}
