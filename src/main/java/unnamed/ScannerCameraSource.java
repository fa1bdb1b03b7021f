/*
 * Opens the camera, applies the preview size, frame rate, focus and flash, and starts the preview.
 * Each preview frame goes to the detector as an NV21 Frame rotated by 90 degrees. Builder sets the
 * options before start. start, stop, doZoom and updateFlashMode are synchronized over the shared
 * camera field. start needs a SurfaceHolder to show the preview in.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/** Opens the device camera, shows its preview and hands each preview frame to the detector. */
public class ScannerCameraSource {

    /** Told when the camera cannot use the requested focus mode. */
    public interface FocusIssueListener {
        void onFocusIssue();
    }

    private final Context context;
    private final Detector<?> detector;
    /**
     * Passed unchanged to Camera.open; it defaults to 0.
     */
    private int facing;
    /**
     * These defaults (1024x768 at 30 fps) apply when the Builder setters are not called.
     */
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    private String focusMode;
    private String flashMode;
    private Camera camera;
    private Size previewSize;
    private FocusIssueListener focusIssueListener;
    /**
     * Increases by one for each delivered frame and becomes that frame's ID.
     */
    private int frameId;

    private ScannerCameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Each setter writes straight into the one instance, and build returns that same instance
     * without copying.
     */
    public static class Builder {
        private final ScannerCameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new ScannerCameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public ScannerCameraSource build() {
            return source;
        }
    }

    public void setFocusIssueListener(FocusIssueListener listener) {
        focusIssueListener = listener;
    }

    public synchronized ScannerCameraSource start(SurfaceHolder holder) throws IOException {
        // A second start while the camera is open returns without reopening it.
        if (camera != null) {
            return this;
        }
        camera = Camera.open(facing);
        Camera.Parameters params = camera.getParameters();
        Camera.Size best = null;
        // Picks the supported size with the smallest width difference plus height difference. For
        // a 1024x768 request, 1280x720 scores 304 and 960x720 scores 112, so 960x720 wins. Ties
        // keep the earlier size.
        for (Camera.Size s : params.getSupportedPreviewSizes()) {
            if (best == null || Math.abs(s.width - requestedWidth) + Math.abs(s.height - requestedHeight)
                    < Math.abs(best.width - requestedWidth) + Math.abs(best.height - requestedHeight)) {
                best = s;
            }
        }
        // With no supported sizes, previewSize keeps its old value; before any start that is null,
        // and the callback then skips every frame.
        if (best != null) {
            params.setPreviewSize(best.width, best.height);
            previewSize = new Size(best.width, best.height);
        }
        params.setPreviewFormat(ImageFormat.NV21);
        // Camera frame-rate ranges are in thousandths, so 30 fps becomes 30000. The first range
        // that contains it, such as 15000 to 30000, is used; if none does, the camera's default
        // range stays.
        int fps = (int) (requestedFps * 1000);
        for (int[] range : params.getSupportedPreviewFpsRange()) {
            if (range[0] <= fps && fps <= range[1]) {
                params.setPreviewFpsRange(range[0], range[1]);
                break;
            }
        }
        // An unsupported focus mode is left unset and only reported, and only if a listener is
        // registered.
        if (focusMode != null && params.getSupportedFocusModes().contains(focusMode)) {
            params.setFocusMode(focusMode);
        } else if (focusMode != null && focusIssueListener != null) {
            focusIssueListener.onFocusIssue();
        }
        List<String> flashModes = params.getSupportedFlashModes();
        // getSupportedFlashModes can return null, for example on a device without a flash, hence
        // the null check.
        if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
            params.setFlashMode(flashMode);
        }
        camera.setParameters(params);
        // Portrait display; the frames sent to the detector are marked ROTATION_90 to match.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (previewSize == null || data == null) {
                    return;
                }
                // The frame wraps the camera's buffer without copying it, and the timestamp is the
                // wall-clock time at delivery.
                detector.receiveFrame(new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(),
                                ImageFormat.NV21)
                        .setId(frameId++)
                        .setTimestampMillis(System.currentTimeMillis())
                        .setRotation(Frame.ROTATION_90)
                        .build());
            }
        });
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            // The callback is cleared before release so no frame reaches the detector afterwards.
            // Nulling camera lets a later start reopen it.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
        // Besides stopping the camera, this releases the detector too.
        detector.release();
    }

    public Camera getCamera() {
        return camera;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    /** Zooms in (scale above 1) or out by the pinch gesture's scale factor. */
    public synchronized int doZoom(float scale) {
        // Returns 0, with no change, when the camera is closed or zoom is unsupported.
        if (camera == null) {
            return 0;
        }
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported()) {
            return 0;
        }
        int maxZoom = params.getMaxZoom();
        // The level is raised by one before scaling and lowered by one after, then clamped to
        // 0..maxZoom. With maxZoom 30 and current zoom 4: a scale of 1.2 gives round(5 + 3.6) = 9,
        // so 8; a scale of 0.5 gives round(2.5) = 3, so 2.
        int zoom = params.getZoom() + 1;
        zoom = scale > 1 ? Math.round(zoom + scale * (maxZoom / 10f)) : Math.round(zoom * scale);
        zoom = Math.max(0, Math.min(maxZoom, zoom - 1));
        params.setZoom(zoom);
        camera.setParameters(params);
        return zoom;
    }

    public synchronized boolean updateFlashMode(String mode) {
        // The mode is stored even when the camera is closed, so the next start applies it. true
        // means it was applied now.
        flashMode = mode;
        if (camera == null) {
            return false;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> flashModes = params.getSupportedFlashModes();
        if (mode != null && flashModes != null && flashModes.contains(mode)) {
            params.setFlashMode(mode);
            camera.setParameters(params);
            return true;
        }
        return false;
    }
}
