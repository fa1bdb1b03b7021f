/*
 * Builds a message by putting arguments in place of each %s in a template. An argument whose
 * toString throws is logged and shown as a marker. Arguments left over once the placeholders run
 * out are appended in square brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {

    public static String format(String str, Object... objArr) {
        String text;
        int i = 0;
        int i3 = 0;
        int length;
        while (true) {
            length = objArr.length;
            if (i3 >= length) {
                break;
            }
            Object obj = objArr[i3];
            try {
                text = obj == null ? "null" : obj.toString();
            } catch (Exception e) {
                // The marker is built from the class name and identity hash, not toString, since
                // toString just failed.
                String objectId = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), e);
                text = "<" + objectId + " threw " + e.getClass().getName() + ">";
            }
            // Overwrites the caller's array in place with the text forms, so the second loop only
            // appends strings.
            objArr[i3] = text;
            i3++;
        }
        // Capacity guess is 16 characters per argument plus the template length.
        StringBuilder sb = new StringBuilder((length * 16) + str.length());
        int i4 = 0;
        int length2;
        while (true) {
            length2 = objArr.length;
            if (i >= length2) {
                break;
            }
            // Placeholders with no argument stay as literal text: format("a %s b %s", 1) gives "a
            // 1 b %s".
            int indexOf = str.indexOf("%s", i4);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i4, indexOf);
            sb.append(objArr[i]);
            i4 = indexOf + 2;
            i++;
        }
        sb.append(str, i4, str.length());
        // Leftover arguments are listed after the text: format("x=%s", 1, 2) stops after one
        // placeholder with i = 1, then adds " [2]", giving "x=1 [2]".
        if (i < length2) {
            sb.append(" [");
            sb.append(objArr[i]);
            for (int i5 = i + 1; i5 < objArr.length; i5++) {
                sb.append(", ");
                sb.append(objArr[i5]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
