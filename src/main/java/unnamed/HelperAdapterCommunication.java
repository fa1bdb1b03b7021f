package unnamed;

/**
 * The host of a HelpContentAdapter: told which help item row was clicked.
 */
public interface HelperAdapterCommunication {
    void onHelpContentClick(MediaItem helpContentModel);
}
