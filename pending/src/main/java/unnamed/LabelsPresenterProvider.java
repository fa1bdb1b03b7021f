package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class LabelsPresenterProvider implements Provider<LabelsPresenter>
{
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<LabelsView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    
    @Override
    public LabelsPresenter get() {
        // Each call builds a new presenter; nothing is cached.
        final LabelsPresenter newInstance = create();
        // Members are injected after construction, in the order context, preferences, repository,
        // view, each provider being asked once per get().
        LabelsPresenterMembersInjector.injectContext(newInstance, this.contextProvider.get());
        LabelsPresenterMembersInjector.injectPreferencesManager(newInstance, this.preferencesManagerProvider.get());
        LabelsPresenterMembersInjector.injectLabelsRepository(newInstance, this.labelsRepositoryProvider.get());
        LabelsPresenterMembersInjector.injectView(newInstance, this.mViewProvider.get());
        return newInstance;
    }
    
    public static LabelsPresenter create() {
        return new LabelsPresenter();
    }
}
