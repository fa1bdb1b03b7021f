/*
 * Helpers for comparing and hashing arrays in which a null array counts the same as an empty one,
 * and null entries inside object and byte-array arrays are ignored. Each equality method has a
 * matching hash method that follows the same rule, so values that compare equal also hash equal.
 * cloneField copies the extension fields of one ExtendableMessage into another.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class ArrayUtils2 {
    private static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    public static final Object lock = new Object();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    // Null and empty arrays are treated as equal
    public static boolean intArraysEqual(int[] first, int[] second) {
        if (first != null && first.length != 0) {
            return Arrays.equals(first, second);
        }
        // Reached only when first is null or empty, so the result is true exactly when second is
        // also null or empty; for example, null and new int[0] compare equal.
        return second == null || second.length == 0;
    }

    // Null and empty arrays are treated as equal
    public static boolean longArraysEqual(long[] first, long[] second) {
        if (first != null && first.length != 0) {
            return Arrays.equals(first, second);
        }
        return second == null || second.length == 0;
    }

    /**
     * Arrays.hashCode gives 0 for null but 1 for an empty array, so the explicit 0 keeps empty and
     * null hashing alike, matching intArraysEqual.
     */
    public static int intArrayHash(int[] data) {
        if (data != null && data.length != 0) {
            return Arrays.hashCode(data);
        }
        return 0;
    }

    /**
     * Maps both null and empty to 0 for the same reason as intArrayHash, so it agrees with
     * longArraysEqual.
     */
    public static int longArrayHash(long[] data) {
        if (data != null && data.length != 0) {
            return Arrays.hashCode(data);
        }
        return 0;
    }

    // Null elements do not contribute to the hash
    public static int objectArrayHash(Object[] data) {
        // Starts at 0 rather than 1 and skips nulls, so {a, null} and {a} get the same hash, as
        // objectArraysEqual requires.
        int result = 0;
        int len$ = data == null ? 0 : data.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Object datum = data[i$];
            if (datum != null) {
                result = (result * 31) + datum.hashCode();
            }
        }
        return result;
    }

    /**
     * When src has no extensions, target is left unchanged; otherwise target receives a clone, so
     * later changes to one message's extensions do not reach the other.
     */
    public static void cloneField(ExtendableMessage src, ExtendableMessage target) {
        ExtensionFields ext;
        if (!(src.extensions == null || (ext = src.extensions) == null)) {
            target.extensions = (ExtensionFields) ext.clone();
        }
    }

    // Null elements are skipped on both sides when comparing
    public static boolean objectArraysEqual(Object[] first, Object[] second) {
        int firstArrayStart;
        int secondArrayStart;
        int firstArrayLength = first == null ? 0 : first.length;
        int secondArrayLength = second == null ? 0 : second.length;
        int i = 0;
        int j = 0;
        // Two cursors step over nulls independently, then compare the next non-null pair; {a,
        // null, b} against {null, a, b} pairs a with a and b with b and returns true.
        while (true) {
            if (i < firstArrayLength && first[i] == null) {
                i++;
            } else {
                while (j < secondArrayLength && second[j] == null) {
                    j++;
                }
                boolean firstArrayDone = i >= firstArrayLength;
                boolean secondArrayDone = j >= secondArrayLength;
                if (firstArrayDone && secondArrayDone) {
                    return true;
                }
                // One side still has a non-null element while the other is used up, so the counts
                // of non-null entries differ.
                if (firstArrayDone != secondArrayDone) {
                    return false;
                }
                firstArrayStart = i;
                secondArrayStart = j;
                // first's element is known to be non-null here because its nulls were skipped, so
                // equals is called on it safely.
                if (!first[firstArrayStart].equals(second[secondArrayStart])) {
                    return false;
                }
                i = firstArrayStart + 1;
                j = secondArrayStart + 1;
            }
        }
    }

    // Null elements are skipped on both sides when comparing
    public static boolean bytesArraysEqual(byte[][] first, byte[][] second) {
        int firstArrayStart;
        int secondArrayStart;
        int firstArrayLength = first == null ? 0 : first.length;
        int secondArrayLength = second == null ? 0 : second.length;
        int i = 0;
        int j = 0;
        while (true) {
            if (i < firstArrayLength && first[i] == null) {
                i++;
            } else {
                while (j < secondArrayLength && second[j] == null) {
                    j++;
                }
                boolean firstArrayDone = i >= firstArrayLength;
                boolean secondArrayDone = j >= secondArrayLength;
                if (firstArrayDone && secondArrayDone) {
                    return true;
                }
                if (firstArrayDone != secondArrayDone) {
                    return false;
                }
                firstArrayStart = i;
                secondArrayStart = j;
                // Inner arrays are compared by content, so two distinct byte arrays holding the
                // same bytes match.
                if (!Arrays.equals(first[firstArrayStart], second[secondArrayStart])) {
                    return false;
                }
                i = firstArrayStart + 1;
                j = secondArrayStart + 1;
            }
        }
    }

    public static int bytesArrayHash(byte[][] data) {
        int result = 0;
        int len$ = data == null ? 0 : data.length;
        // Inner arrays are hashed by content and null entries are skipped, matching
        // bytesArraysEqual.
        for (int i$ = 0; i$ < len$; i$++) {
            byte[] datum = data[i$];
            if (datum != null) {
                result = (result * 31) + Arrays.hashCode(datum);
            }
        }
        return result;
    }
}
