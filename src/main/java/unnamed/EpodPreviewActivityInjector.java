package unnamed;

import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity;
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2;

/**
 * Fills the injectable fields of the given EpodPreviewActivityCamera2 or EpodPreviewActivity instance.
 */
public interface EpodPreviewActivityInjector {
  void inject(EpodPreviewActivityCamera2 instance);

  void inject(EpodPreviewActivity instance);
}
