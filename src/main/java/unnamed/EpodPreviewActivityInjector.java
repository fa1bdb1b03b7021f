package unnamed;

import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2;

/**
 * Fills the injectable fields of the given EpodPreviewActivityCamera2 instance.
 */
public interface EpodPreviewActivityInjector {
  void inject(EpodPreviewActivityCamera2 instance);
}
