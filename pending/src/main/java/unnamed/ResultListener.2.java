package unnamed;

/**
 * Callback for receiving a result.
 */
public interface ResultListener
{
    /**
     * Receives one ResultEvent per call. It returns nothing to the caller.
     */
    void onResult( ResultEvent result);
}
