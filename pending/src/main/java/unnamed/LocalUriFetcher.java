package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base class for loading data for a local {@link android.net.Uri}.
 *
 * @param <T> The type of data this fetcher will load for a given {@link android.net.Uri}.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";

  private final Uri uri;
  private final ContentResolver contentResolver;

  /**
   * Holds the last opened data so cleanup can close it. It stays null if openData failed.
   */
  private T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  public abstract T openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  public abstract void closeData(T data) throws IOException;

  /**
   * Has no effect; a load already inside openData runs to completion.
   */
  @Override
  public void cancel() {
    // Do nothing.
  }

  /**
   * Close errors are swallowed, so cleanup never throws and is harmless when nothing was opened.
   */
  @Override
  public void cleanup() {
    try {
      if (data != null) {
        closeData(data);
      }
    } catch (IOException e) {
      // Ignored.
    }
  }

  @Override
  public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
    // Only FileNotFoundException goes to onLoadFailed. Runtime exceptions from openData or the
    // callback propagate to the caller.
    try {
      data = openData(uri, contentResolver);
      callback.onDataReady(data);
    } catch (FileNotFoundException e) {
      callback.onLoadFailed(e);
    }
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }
}
