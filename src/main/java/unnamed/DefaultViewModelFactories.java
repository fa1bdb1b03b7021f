/*
 * Builds a view-model factory per screen from the application component's map of view-model
 * providers.
 */
package unnamed;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * View-model factories of the injecting bases: a view model bound in BindingsModule is built by the component,
 * any other by the default factory it wraps.
 */
public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {}

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        // The activity and fragment variants differ only in how they reach the Application.
        // requireActivity throws when the fragment is not attached.
        return factoryFor(activity.getApplication(), delegateFactory);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
            ViewModelProvider.Factory delegateFactory) {
        return factoryFor(fragment.requireActivity().getApplication(), delegateFactory);
    }

    private static ViewModelProvider.Factory factoryFor(Application application, ViewModelProvider.Factory delegateFactory) {
        // The application must be an AppComponentProvider whose component is a ViewEntryPoint;
        // otherwise these casts throw ClassCastException.
        Map<Class<?>, Provider<ViewModel>> viewModels =
                ((ViewEntryPoint) ((AppComponentProvider) application).generatedComponent()).viewModelProviders();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Lookup uses the exact requested class as key, so subclasses of a bound view
                // model fall through to the delegate.
                Provider<ViewModel> provider = viewModels.get(modelClass);
                return provider != null ? (T) provider.get() : delegateFactory.create(modelClass);
            }
        };
    }
}
