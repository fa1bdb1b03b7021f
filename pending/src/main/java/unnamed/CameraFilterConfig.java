package unnamed;

import java.util.LinkedHashSet;

public final class CameraFilterConfig {
    /**
     * The presets filter on lens facing 0 for front and 1 for back.
     */
    public static final CameraFilterConfig FRONT_CAMERA =
            new Builder().addFilter(0).build();

    public static final CameraFilterConfig BACK_CAMERA=
            new Builder().addFilter(1).build();

    private LinkedHashSet<Object> mCameraFilterSet;

    public CameraFilterConfig(LinkedHashSet<Object> mCameraFilterSet) {
        this.mCameraFilterSet = mCameraFilterSet;
    }

    /** Builder for making a {@link CameraFilterConfig}. */
    public static final class Builder {

        /**
         * Keeps filters in insertion order.
         */
        private final LinkedHashSet<Object> mCameraFilterSet = new LinkedHashSet<>();

        /** Creates a {@link CameraFilterConfig} instance based on the collected filters. */
        public CameraFilterConfig build() {
            // The builder's set is passed, not copied, so filters added after build also change
            // the built config.
            return new CameraFilterConfig(mCameraFilterSet);
        }

        /** Adds a lens facing filter for the given lens facing value. */
        public Builder addFilter(int lensFacing) {
            mCameraFilterSet.add(new LensFacingConfig(lensFacing));
            return this;
        }
    }

}
