/*
 * Privileged action that walks every field declared on Unsafe, makes each accessible and reads its
 * static value, returning the first value that is an Unsafe instance, or null when none is.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        Field[] fields = Unsafe.class.getDeclaredFields();

        Field[] fieldArray = fields;
        int length = fields.length;

        for(int index = 0; index < length; ++index) {
            Field field = fieldArray[index];
            field.setAccessible(true);
            Object o = field.get(null);
            // Fields of other types are skipped, so the loop only stops on an actual Unsafe value.
            if (Unsafe.class.isInstance(o)) {
                return Unsafe.class.cast(o);
            }
        }

        return null;
    }
}
