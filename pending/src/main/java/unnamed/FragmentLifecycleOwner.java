/*
 * Provides a lifecycle, a saved-state registry and a view-model store on behalf of a fragment. The
 * lifecycle registry and the saved-state controller are created together, lazily, by
 * ensureInitialized, which each of the three getters calls first. The event, state, save and
 * restore methods do not call it, so callers must initialize before using them; isInitialized
 * reports whether that has happened.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.m;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

public class FragmentLifecycleOwner implements SavedStateRegistryHost, ViewModelStoreHost {

  private final Fragment mFragment;
  private final ViewModelContainer mViewModelStore;

  private m.b mDefaultFactory;

  /**
   * Both stay null until ensureInitialized runs, and they are always set together in one step.
   */
  private LifecycleRegistry mLifecycleRegistry = null;
  private SavedStateRegistryController mSavedStateRegistryController = null;

  public FragmentLifecycleOwner(@NonNull Fragment fragment,
                                @NonNull ViewModelContainer viewModelStore) {
    mFragment = fragment;
    mViewModelStore = viewModelStore;
  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    ensureInitialized();
    return mLifecycleRegistry;
  }

  @NonNull
  @Override
  public SavedStateRegistry getSavedStateRegistry() {
    ensureInitialized();
    return mSavedStateRegistryController.getSavedStateRegistry();
  }

  /**
   * Repeated calls do nothing once the registry exists, so both objects are created only once.
   */
  public void ensureInitialized() {
    if (mLifecycleRegistry == null) {
      mLifecycleRegistry = new LifecycleRegistry(this);
      mSavedStateRegistryController = SavedStateRegistryController.create(this);
    }
  }

  @NonNull
  @Override
  public ViewModelContainer getViewModelStore() {
    ensureInitialized();
    return mViewModelStore;
  }

  /**
   * Uses the registry directly, so it throws a NullPointerException if ensureInitialized has not
   * run yet.
   */
  public void handleLifecycleEvent(@NonNull Lifecycle.b event) {
    mLifecycleRegistry.h(event);
  }

  public boolean isInitialized() {
    return mLifecycleRegistry != null;
  }

  public void performRestore(@Nullable Bundle savedInstanceState) {
    mSavedStateRegistryController.c(savedInstanceState);
  }

  public void performSave(@NonNull Bundle outState) {
    mSavedStateRegistryController.d(outState);
  }

  public void setCurrentState(@NonNull Lifecycle.c state) {
    mLifecycleRegistry.o(state);
  }
}
