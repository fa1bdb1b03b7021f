/*
 * Abstract singleton-scoped component exposing a store and a service registry, built by a Builder
 * that is given a Context.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Singleton;

@Singleton
public abstract class AppComponent implements Closeable {
  public abstract CloseableStore getStore();

  public abstract ServiceRegistry getRegistry();

  @Override
  public void close() throws IOException {
    // Closing closes only the store, not the registry.
    getStore().close();
  }

  public interface Builder {
    Builder setContext(Context context);

    AppComponent build();
  }
}
