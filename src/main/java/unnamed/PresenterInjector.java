/*
 * Each setter assigns one field directly, so those fields of UpdatePasswordPresenter must be
 * visible within this package. Nothing is checked: a null argument is stored as it is, and because
 * every setter writes a different field, they can run in any order.
 */
package unnamed;

import android.content.Context;

/**
 * Writes UpdatePasswordPresenter's injected fields, one static setter per field; used by
 * SettingsPresenterFactory.get().
 */
public final class PresenterInjector {

    public static void injectContext(UpdatePasswordPresenter instance, Context context) {
        instance.mContext = context;
    }

    public static void injectApiDataSource(UpdatePasswordPresenter instance, ApiDataSource apiDataSource) {
        instance.apiDataSource = apiDataSource;
    }

    public static void injectPreferencesManager(UpdatePasswordPresenter instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * The presenter holds its view as a LoginView.
     */
    public static void injectView(UpdatePasswordPresenter instance, LoginView view) {
        instance.mView = view;
    }

    public static void injectLabelsRepository(UpdatePasswordPresenter instance, LabelsRepository labelsRepository) {
        instance.labelsRepository = labelsRepository;
    }

    public static void injectUserRepository(UpdatePasswordPresenter instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
