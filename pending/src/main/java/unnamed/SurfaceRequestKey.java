/*
 * Holds a use case, camera id, config and resolution together as one surface request, in final
 * public fields set once by the constructor.
 */
package unnamed;

import android.util.Size;

public final class SurfaceRequestKey implements androidx.camera.core.impl.o.c {

    public final androidx.camera.core.f useCase;
    /**
     * 相机的id
     */
    public final String cameraId;
    public final androidx.camera.core.impl.g config;
    /**
     * The size of surface request.
     */
    public final Size resolution;

    /**
     * Arguments are stored as given, without validation or copying.
     */
    public SurfaceRequestKey(androidx.camera.core.f useCase, String cameraId, androidx.camera.core.impl.g config, Size resolution) {
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }
}
