package unnamed;

import java.util.List;

/**
 * What the help screen asks of its presenter (implemented by HelpContentPresenter).
 */
public interface HelpContentPresenterContract extends HelpPresenter {
    void saveHelpContent(MediaItem helpContentModel);

    void fetchHelpContent();

    int getIntValue(String key);

    String getStringValue(String key);

    String getSupportEmail(String defVal);

    void sendSupportEmail(String supportMail);

    List<MediaItem> getHelpList();

    boolean isChatAllowed();

    List<MediaItem> getHelpContentList();
}
