package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class InjectedActivityProvider implements Provider {
	private Provider<ScannedOrderRepository> scannedOrderRepositoryProvider;
	private Provider<Context> mContextProvider;
	private Provider<LabelsRepository> labelsRepositoryProvider;
	private Provider<PreferencesManager> preferencesManagerProvider;
	private Provider<ApiDataSource> apiDataSourceProvider;
	private Provider<ShipmentLocationRepository2> shipmentLocationRepositoryProvider;
	private Provider<MenuAccessRepository> menuAccessRepositoryProvider;
	private Provider<BarcodeScannerView> mViewProvider;

	@Override
	public BarcodeScannerPresenter get() {
		// Members are injected only after construction, so the presenter's constructor cannot rely
		// on any of these fields.
		BarcodeScannerPresenter newInstance = newInstance();
		BarcodeScannerPresenterMembersInjector.injectMContext(newInstance, this.mContextProvider.get());
		BarcodeScannerPresenterMembersInjector.injectApiDataSource(newInstance, this.apiDataSourceProvider.get());
		BarcodeScannerPresenterMembersInjector.injectMView(newInstance, this.mViewProvider.get());
		BarcodeScannerPresenterMembersInjector.injectLabelsRepository(newInstance, this.labelsRepositoryProvider.get());
		BarcodeScannerPresenterMembersInjector.injectScannedOrderRepository(newInstance, this.scannedOrderRepositoryProvider.get());
		BarcodeScannerPresenterMembersInjector.injectShipmentLocationRepository(newInstance, this.shipmentLocationRepositoryProvider.get());
		BarcodeScannerPresenterMembersInjector.injectMenuAccessRepository(newInstance, this.menuAccessRepositoryProvider.get());
		BarcodeScannerPresenterMembersInjector.injectPreferencesManager(newInstance, this.preferencesManagerProvider.get());
		return newInstance;
	}

	/**
	 * Returns a bare presenter with nothing injected. Callers using it directly must inject every
	 * member themselves.
	 */
	public static BarcodeScannerPresenter newInstance() {
		return new BarcodeScannerPresenter();
	}
}
