/*
 * Groups four static integer resource id constants; the private constructor blocks instantiation.
 */
package unnamed;

/**
 * Resource ids.
 */
public final class ResourceIds {
    public static final int firstResId = 2131231017;

    public static final int secondResId = 2131231018;

    public static final int thirdResId = 2131231019;

    public static final int fourthResId = 2131231022;

    private ResourceIds() {}
}
