/*
 * A fetching step starts with startNext, can be cancelled, and reports through FetcherCallback
 * whether data is ready, has failed or needs rescheduling.
 */
package unnamed;

public interface DataFetcherGenerator {

  interface FetcherCallback {

    void onDataFetcherReady(CacheKey sourceKey, Object data, DataFetcher<?> fetcher,
        DataSource dataSource, CacheKey attemptedKey);

    void onDataFetcherFailed(CacheKey sourceKey, Exception e, DataFetcher<?> fetcher,
        DataSource dataSource);

    void reschedule();
  }

  boolean startNext();

  void cancel();
}
