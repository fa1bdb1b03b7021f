/*
 * Creates a new BarcodeScannerPresenter on every get() call. It builds the bare object through
 * newInstance, then pulls one value from each of eight providers and hands it to the matching
 * BarcodeScannerPresenter_MembersInjector method, so every provider field must be set before get()
 * runs.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class InjectedActivityProvider implements Provider {
	private Provider<ScannedOrderRepository> scannedOrderRepositoryProvider;
	private Provider<Context> mContextProvider;
	private Provider<LabelsRepository> labelsRepositoryProvider;
	private Provider<PreferencesManager> preferencesManagerProvider;
	private Provider<ApiDataSource> apiDataSourceProvider;
	private Provider<ShipmentLocationRepository> shipmentLocationRepositoryProvider;
	private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
	private Provider<BarcodeScannerView> mViewProvider;

	@Override
	public BarcodeScannerPresenter get() {
		BarcodeScannerPresenter newInstance = newInstance();
		// Each provider is asked once per presenter, so whether two presenters share a repository
		// depends on that provider's scope, not on this class.
		BarcodeScannerPresenter_MembersInjector.injectMContext(newInstance, this.mContextProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectApiDataSource(newInstance, this.apiDataSourceProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectMView(newInstance, this.mViewProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectLabelsRepository(newInstance, this.labelsRepositoryProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectScannedOrderRepository(newInstance, this.scannedOrderRepositoryProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectShipmentLocationRepository(newInstance, this.shipmentLocationRepositoryProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectMenuAccessRepository(newInstance, this.menuAccessRepositoryProvider.get());
		BarcodeScannerPresenter_MembersInjector.injectPreferences(newInstance, this.preferencesManagerProvider.get());
		return newInstance;
	}

	/**
	 * Returns the presenter with no injected fields; get() is the path that fills them.
	 */
	public static BarcodeScannerPresenter newInstance() {
		return new BarcodeScannerPresenter();
	}
}
