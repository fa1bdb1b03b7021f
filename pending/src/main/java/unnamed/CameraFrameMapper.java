package unnamed;

import androidx.camera.core.ImageProxy;

/**
 * Turns a packet carrying an ImageProxy into a SizedImageProxy whose metadata combines the inner
 * image's tag bundle and timestamp with the packet's rotation and sensor-to-buffer transform.
 */
public class CameraFrameMapper implements Function4<FramePacket<ImageProxy>, ImageProxy> {

  public CameraFrameMapper() {
  }

  @Override
  public ImageProxy apply(FramePacket<ImageProxy> cameraPipeImageTuple) {
    ImageProxy cameraPipeImageTuple1 = cameraPipeImageTuple.getData();

    FrameInfo transformedItem = TransformedItem.create(cameraPipeImageTuple1.getImageInfo().getTagBundle(),
        cameraPipeImageTuple1.getImageInfo().getTimestamp(), cameraPipeImageTuple.getRotationDegrees(),
        cameraPipeImageTuple.getSensorToBufferTransform());

    ImageProxy newCameraPipeImageTuple1 = new SizedImageProxy(cameraPipeImageTuple1,
        cameraPipeImageTuple.getSize(), transformedItem);
    // The crop rect comes from the packet, not from the inner image.
    newCameraPipeImageTuple1.setCropRect(cameraPipeImageTuple.getCropRect());
    return newCameraPipeImageTuple1;

  }
}
