/*
 * Members injector for DisableAppView. It takes one value from each of three providers and writes
 * it into the view's fields through the static setters, which can also be called directly.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewMembersInjector implements MembersInjector<DisableAppView> {
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<DisableAppViewContract> mViewProvider;

    /**
     * Fills context, then labels repository, then view, calling each provider's get once per
     * injection.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(DisableAppView contentView) {
        setContext(contentView, this.contextProvider.get());
        setLabelsRepository(contentView, this.labelsRepositoryProvider.get());
        setView(contentView, this.mViewProvider.get());
    }

    public static void setContext(DisableAppView contentView, Context context) {
        contentView.context = context;
    }

    /**
     * The repository goes into the field helper, and setView writes the field controller.
     */
    public static void setLabelsRepository(DisableAppView contentView, LabelsRepository labelsRepository) {
        contentView.helper = labelsRepository;
    }

    public static void setView(DisableAppView contentView, DisableAppViewContract view) {
        contentView.controller = view;
    }
}
