package unnamed;

import butterknife.Unbinder;

public final class ButterKnifeInitializer {
    // Touching the field forces the Unbinder type to be loaded with this class.
    static {
        Unbinder unbinder = Unbinder.EMPTY;
    }

    /**
     * Empty on purpose: calling it loads the class and runs the static block.
     */
    public static void initialize() {}
}
