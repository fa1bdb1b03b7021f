/*
 * Reports whether a CharSequence is null or has length zero; a string of only whitespace counts as
 * non-empty.
 */
package unnamed;

public final class CharSequenceUtils {
    public static boolean isNullOrEmpty(CharSequence charSequence) {
        boolean isEmpty = true;
        if (charSequence != null && charSequence.length() != 0) {
            isEmpty = false;
        }
        return isEmpty;
    }
}
