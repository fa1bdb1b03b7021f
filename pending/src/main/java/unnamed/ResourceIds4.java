/*
 * Holds one theme resource id as a constant; the private constructor blocks instantiation.
 */
package unnamed;

public final class ResourceIds4 {

    public static final int THEME_RES_ID = 2131623936;

    private ResourceIds4() {
    }

}
