/*
 * Maps each repository and DAO interface that the app injects to the class that implements it, so
 * Dagger builds the implementation whenever the interface is requested. The nested Bindings
 * interface holds only abstract @Binds methods, and CrateDaoBinding adds the single binding that
 * needs a method body. Several implementations answer more than one interface. For example,
 * ShipmentCrateRepositoryImpl is bound as ShipmentCrateRepository and CrateRepository, and it also
 * supplies ShipmentCrateDao through CrateDaoBinding.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds each data-layer interface that the app injects to its implementation; DataModule includes
 * these bindings.
 */
object AppBindings {

    /**
     * Including CrateDaoBinding means that any component installing Bindings also gets the
     * ShipmentCrateDao provider, so the two modules never have to be listed separately.
     */
    @Module(includes = [CrateDaoBinding::class])
    internal interface Bindings {
        /**
         * Dagger reports a compile error when one type is bound twice in a graph, so each return
         * type may appear only once in this list; the implementation class, by contrast, may
         * repeat.
         */
        @Binds fun bindLabelsRepository(impl: LabelsRepositoryImpl): LabelsRepository
        @Binds fun bindUserRepository(impl: UserRepositoryImpl): UserRepository
        /**
         * One implementation serves both location repository interfaces; whether the two
         * injections share an instance depends on how ShipmentLocationRepositoryImpl is scoped,
         * not on these bindings.
         */
        @Binds fun bindShipmentLocationRepository2(impl: ShipmentLocationRepositoryImpl): ShipmentLocationRepository2
        @Binds fun bindShipmentLocationRepository(impl: ShipmentLocationRepositoryImpl): ShipmentLocationRepository
        @Binds fun bindOfflineRepository(impl: OfflineRepositoryImpl): OfflineRepository
        @Binds fun bindMetricConversionRepository(impl: MetricConversionRepositoryImpl): MetricConversionRepository
        @Binds fun bindFormStatusRepository(impl: FormStatusRepositoryImpl): FormStatusRepository
        @Binds fun bindFormBuilderImageRepository(impl: FormBuilderImageRepositoryImpl): FormBuilderImageRepository
        @Binds fun bindCustomFieldsRepository(impl: CustomFieldsRepositoryImpl): CustomFieldsRepository
        @Binds fun bindShipmentLineItemRepository(impl: ShipmentLineItemRepositoryImpl): ShipmentLineItemRepository
        @Binds fun bindFormBuilderRepository(impl: FormBuilderRepositoryImpl): FormBuilderRepository
        @Binds fun bindLocationTrackingRepository(impl: LocationTrackingRepositoryImpl): LocationTrackingRepository
        @Binds fun bindCompletedOrderRepository(impl: CompletedOrderRepositoryImpl): CompletedOrderRepository
        @Binds fun bindLoadUnloadBarcodeRepository(impl: LoadUnloadBarcodeRepositoryImpl): LoadUnloadBarcodeRepository
        @Binds fun bindExceptionRepository(impl: ExceptionRepositoryImpl): ExceptionRepository
        @Binds fun bindOdometerStatusRepository(impl: OdometerStatusRepositoryImpl): OdometerStatusRepository
        @Binds fun bindShipmentImageMapRepository(impl: ShipmentImageMapRepositoryImpl): ShipmentImageMapRepository
        @Binds fun bindShipmentStatusRepository(impl: ShipmentStatusRepositoryImpl): ShipmentStatusRepository
        /**
         * The status repository implementation is also handed out wherever ShipmentLocationDao2 is
         * injected, so a change to its DAO-facing methods affects both kinds of caller.
         */
        @Binds fun bindShipmentLocationDao2(impl: ShipmentStatusRepositoryImpl): ShipmentLocationDao2
        @Binds fun bindOdometerRepository(impl: OdometerRepositoryImpl): OdometerRepository
        @Binds fun bindOdometerHistoryRepository(impl: OdometerHistoryRepositoryImpl): OdometerHistoryRepository
        @Binds fun bindFeedbackRepository(impl: FeedbackRepositoryImpl): FeedbackRepository
        @Binds fun bindTripSummaryRepository(impl: TripSummaryRepositoryImpl): TripSummaryRepository
        @Binds fun bindShipmentCrateRepository(impl: ShipmentCrateRepositoryImpl): ShipmentCrateRepository
        @Binds fun bindMenuAccessRepository(impl: MenuAccessRepositoryImpl): MenuAccessRepository
        /**
         * AlertStatusRepositoryImpl is the target of both the alert DAO binding here and the alert
         * repository binding on the next line.
         */
        @Binds fun bindShipmentAlertDao(impl: AlertStatusRepositoryImpl): ShipmentAlertDao
        @Binds fun bindShipmentAlertRepository(impl: AlertStatusRepositoryImpl): ShipmentAlertRepository
        @Binds fun bindImageStreamStore(impl: ImageStreamRepositoryImpl): ImageStreamStore
        @Binds fun bindImageStreamRepository(impl: ImageStreamRepositoryImpl): ImageStreamRepository
        @Binds fun bindVendorBranchSource(impl: ServiceAreaRepositoryImpl): VendorBranchSource
        @Binds fun bindReasonsRepository(impl: ReasonsRepositoryImpl): ReasonsRepository
        @Binds fun bindClientPropertyRepository(impl: ClientPropertyRepositoryImpl): ClientPropertyRepository
        @Binds fun bindScannedOrderRepository(impl: ScannedOrderRepositoryImpl): ScannedOrderRepository
        @Binds fun bindAlertsRepository(impl: AlertsRepositoryImpl): AlertsRepository
        @Binds fun bindLanguageRepository(impl: LanguageRepositoryImpl): LanguageRepository
        @Binds fun bindContentItemRepository(impl: ContentItemRepositoryImpl): ContentItemRepository
        /**
         * This is the second interface bound to the crate implementation; the third,
         * ShipmentCrateDao, comes from CrateDaoBinding.
         */
        @Binds fun bindCrateRepository(impl: ShipmentCrateRepositoryImpl): CrateRepository
        @Binds fun bindOdometerDao2(impl: OdometerRepositoryImpl): OdometerDao2
        @Binds fun bindShipmentImageDao2(impl: ShipmentImageMapRepositoryImpl): ShipmentImageDao2
        @Binds fun bindMultipleContactsRepository(impl: MultipleContactsRepositoryImpl): MultipleContactsRepository
    }

    /** ShipmentCrateDao (the crate repository's first-commit name) is ShipmentCrateRepositoryImpl. */
    @Module
    object CrateDaoBinding {
        @Provides fun provideShipmentCrateDao(impl: ShipmentCrateRepositoryImpl): ShipmentCrateDao = impl.asShipmentCrateDao
    }
}
