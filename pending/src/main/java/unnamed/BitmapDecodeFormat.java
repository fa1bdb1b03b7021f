package unnamed;

/**
 * Image formats to decode images as.
 */
public enum BitmapDecodeFormat {
    /** Decode images at 8 bits per channel with an alpha channel. */
    PREFER_ARGB_8888,
    /** Decode images as RGB 565, with no alpha channel. */
    PREFER_RGB_565;

    /**
     * The default format is {@link #PREFER_ARGB_8888}.
     */
    public static final BitmapDecodeFormat DEFAULT = PREFER_ARGB_8888;
}
