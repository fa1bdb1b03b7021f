package unnamed;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * A {@link Subcomponent} that is built around a bound {@link View} instance.
 */
@Subcomponent
public abstract class ViewSubcomponent implements ViewScopedComponent {

  /**
   * A builder used for {@link ViewSubcomponent}.
   *
   * @see Subcomponent.Builder
   */
  @Subcomponent.Builder
  public interface ViewSubcomponentBuilder extends ViewBuilder {
    /**
     * Binds the given View into the subcomponent's graph and returns the builder so further calls
     * can be chained.
     */
    @Override
    ViewBuilder setView(@BindsInstance View view);
  }
}
