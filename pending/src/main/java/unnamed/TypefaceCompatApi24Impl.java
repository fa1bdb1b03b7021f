/*
 * Creates a Typeface from one font family by reflection: findCreateFromFamiliesMethod locates
 * Typeface's declared static createFromFamiliesWithDefault and makes it accessible, and
 * createFromFamily calls the inherited createFromFamiliesMethod with a one-element family array.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCompatApi24Impl extends TypefaceCompatReflectionImpl {

    private static final String CREATE_FROM_FAMILIES_WITH_DEFAULT_METHOD =
            "createFromFamiliesWithDefault";
    private static final String DEFAULT_FAMILY = "sans-serif";
    private static final int RESOLVE_BY_FONT_TABLE = -1;

    @Override
    public Typeface createFromFamily(Object family) {
        try {
            // The target takes an array of the family class, so the single family goes into a
            // one-element array of fontFamilyClass.
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            // Static method, hence the null receiver; the default family is sans-serif and both
            // int arguments are RESOLVE_BY_FONT_TABLE.
            return (Typeface) createFromFamiliesMethod.invoke(
                    null, familyArray, DEFAULT_FAMILY, RESOLVE_BY_FONT_TABLE, RESOLVE_BY_FONT_TABLE);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {

        // Built only to obtain the array class needed for the parameter signature.
        final Object array = Array.newInstance(familyClass, 1);
        final Class<Typeface> typefaceClass = Typeface.class;

        Method m = typefaceClass.getDeclaredMethod(
                CREATE_FROM_FAMILIES_WITH_DEFAULT_METHOD, array.getClass(), String.class, int.class, int.class);
        m.setAccessible(true);

        return m;

    }

}
