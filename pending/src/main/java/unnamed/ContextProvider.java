/*
 * Value provider that reads the application context from its delegate and wraps it in a new
 * ContextClient on each get.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ValueProvider {
  private final ValueProvider delegate;

  public ContextProvider(ValueProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Context context = ((ApplicationContextHolder) delegate).getApplicationContext();
    return new ContextClient(context);
  }
}
