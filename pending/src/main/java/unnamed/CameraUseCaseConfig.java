/*
 * Immutable holder pairing a use case object with a camera id, its config and a resolution; the
 * constructor only assigns the four public final fields.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.m;

public final class CameraUseCaseConfig implements androidx.camera.core.impl.o.c {
    public final String cameraId;
    public final m config;
    public final Size resolution;
    public final androidx.camera.core.i useCase;

    public CameraUseCaseConfig(androidx.camera.core.i useCase, String cameraId, m config, Size resolution) {
        this.useCase = useCase;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }
}
