package unnamed;

/**
 * Callback for receiving a result.
 */
interface ResultEventListener<ResultEvent>
{
    /**
     * Receives one ResultEvent per call. It returns nothing to the caller.
     */
    void onResult( ResultEvent result);
}
