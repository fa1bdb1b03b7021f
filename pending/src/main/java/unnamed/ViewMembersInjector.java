package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMembersInjector implements MembersInjector<ContentView> {
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<ViewContract> mViewProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(ContentView contentView) {
        setContext(contentView, this.contextProvider.get());
        setLabelsRepository(contentView, this.labelsRepositoryProvider.get());
        setView(contentView, this.mViewProvider.get());
    }

    /**
     * Static setters let a field be set without an injector instance.
     */
    public static void setContext(ContentView contentView, Context context) {
        contentView.context = context;
    }

    public static void setLabelsRepository(ContentView contentView, LabelsRepository labelsRepository) {
        contentView.labelsRepository = labelsRepository;
    }

    public static void setView(ContentView contentView, ViewContract view) {
        contentView.view = view;
    }
}
