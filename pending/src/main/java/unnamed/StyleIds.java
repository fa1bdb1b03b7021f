/*
 * Holds two fixed style resource integers; the private constructor prevents instances.
 */
package unnamed;

public final class StyleIds {
    public static final int PRIMARY_STYLE;
    public static final int SECONDARY_STYLE;

    static {
        PRIMARY_STYLE = 2131952464;
        SECONDARY_STYLE = 2131952465;
    }

    private StyleIds() {}
}
