/*
 * Holds the camera that the preview draws from and binds it to this view's surface once the
 * surface exists. The surface callbacks and refreshCamera all go through startPreview, which
 * points the camera at the holder and starts it.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Live preview of the (legacy) camera the capture screen opens: shows the camera on its surface
 * and restarts the preview when the screen hands it a new camera.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        this.holder = getHolder();
        // Registering this view as the callback is what triggers the first startPreview once the
        // surface is created.
        this.holder.addCallback(this);
    }

    public void refreshCamera(Camera camera) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            if (this.camera != null) {
                // The old preview is stopped before the camera is swapped, and any failure here is
                // ignored so that the new camera still starts.
                this.camera.stopPreview();
            }
        } catch (Exception ignored) {
        }
        this.camera = camera;
        startPreview();
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Logger5.exception(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        refreshCamera(camera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
