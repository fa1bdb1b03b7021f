package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view models bound in BindingsModule, by class; DefaultViewModelFactories reads them.
 */
public interface ViewEntryPoint {
    Map<Class<?>, Provider<ViewModel>> viewModelProviders();
}
