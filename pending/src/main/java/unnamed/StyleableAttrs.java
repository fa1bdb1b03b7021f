/*
 * Constant tables with no behavior: three groups of small int codes (MODE 0 to 5, ALIGN 0 to 1,
 * SIZE 0 to 3) and ten int arrays. Every array lists its values in ascending order, and several
 * values recur across arrays.
 */
package unnamed;

public final class StyleableAttrs {
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;
    public static final int MODE_FIVE = 5;
    
    /**
     * The groups reuse 0 and 1, so a value alone does not show its group; ALIGN_END, SIZE_MEDIUM
     * and MODE_SINGLE are all 1.
     */
    public static final int ALIGN_START = 0;
    public static final int ALIGN_END = 1;
    
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;
    public static final int SIZE_XLARGE = 3;

    private StyleableAttrs() {
    }

    /**
     * COLOR_ATTRS holds the same six values in the same order as this array.
     */
    public static final int[] THEME_ATTRS = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * 16843161 appears here and again in TEXT_ATTRS and SHAPE_ATTRS.
     */
    public static final int[] PADDING_ATTRS = {
        16842960,
        16843161
    };

    public static final int[] TEXT_ATTRS = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Shares its first value, 16843173, with ICON_ATTRS.
     */
    public static final int[] BORDER_ATTRS = {
        16843173,
        16843551,
        2130968621
    };

    public static final int[] LAYOUT_ATTRS = {
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968988,
        2130968989
    };

    public static final int[] DIALOG_ATTRS = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968981,
        2130968990,
        2130968991,
        2130968992,
        2130969577
    };

    public static final int[] BUTTON_ATTRS = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] ICON_ATTRS = {
        16843173,
        16844052
    };

    public static final int[] COLOR_ATTRS = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] SHAPE_ATTRS = {
        16843161
    };
}
