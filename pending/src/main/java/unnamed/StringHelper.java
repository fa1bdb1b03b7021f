/*
 * String utilities: a null-or-empty test and a factory for a splitter that breaks text at dots or
 * dashes.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class StringHelper {
    private static final Logger logger = Logger.getLogger(StringHelper.class.getName());
    private static final EmptyValue sentinel = new EmptyValue(null);

    public static Splitter2 dotOrDashSplitter(String path) {
        // Compiled on every call; the pattern matches a single '.' or '-' character.
        Pattern pattern = Pattern.compile("[.-]");
        return new PatternSplitter(pattern);
    }

    private StringHelper() {
    }

    public static boolean isNullOrEmpty(@NullableDecl String value) {
        // Both null and "" return true, but " " returns false.
        return value == null || value.isEmpty();
    }
}
