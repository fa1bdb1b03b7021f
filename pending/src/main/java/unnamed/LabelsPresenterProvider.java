/*
 * Builds a DMProfilePresenter by constructing it bare and then setting its context, preferences
 * manager, labels repository and view. Each value comes from its own provider, and every call to
 * get asks each provider once.
 */
package unnamed;

import android.content.Context;

import com.norvalia.tracknext.ui.leaderboard.profile.DMProfilePresenter;
import com.norvalia.tracknext.ui.leaderboard.profile.DMProfilePresenter_MembersInjector;
import javax.inject.Provider;

public final class LabelsPresenterProvider implements Provider<DMProfilePresenter>
{
    private Provider<Context> contextProvider;
    private Provider<LabelsRepository> labelsRepositoryProvider;
    private Provider<DMProfileView> mViewProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    
    @Override
    public DMProfilePresenter get() {
        // Injection happens after construction, so the presenter's constructor cannot use any of
        // these four values.
        final DMProfilePresenter newInstance = create();
        DMProfilePresenter_MembersInjector.injectContext(newInstance, this.contextProvider.get());
        DMProfilePresenter_MembersInjector.injectPreferencesManager(newInstance, this.preferencesManagerProvider.get());
        DMProfilePresenter_MembersInjector.injectLabelsRepository(newInstance, this.labelsRepositoryProvider.get());
        DMProfilePresenter_MembersInjector.injectView(newInstance, this.mViewProvider.get());
        return newInstance;
    }
    
    /**
     * Static, so a presenter can be built without any injected members, as get does before filling
     * them in.
     */
    public static DMProfilePresenter create() {
        return new DMProfilePresenter();
    }
}
