/*
 * Provider that builds a HotspotSupplyFragment from a Fragment through the module's provide
 * method.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.norvalia.tracknext.ui.hotspots.fragmentSupply.HotspotSupplyFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

final public class HotspotSupplyFragmentProvider implements Provider<HotspotSupplyFragment> {

    private Provider<Fragment> fragmentProvider;

    public HotspotSupplyFragmentProvider(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static HotspotSupplyFragment provideHotspotSupplyFragment(Fragment instance) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(HotspotSupplyFragmentModule.INSTANCE.provideHotspotSupplyFragment(instance));
    }

    @Override
    public HotspotSupplyFragment get() {
        // Fetches a Fragment and calls the module on every get; nothing is cached here.
        return provideHotspotSupplyFragment(this.fragmentProvider.get());
    }
}
