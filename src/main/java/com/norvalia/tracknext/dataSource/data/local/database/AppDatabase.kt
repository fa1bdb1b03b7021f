/*
 * Declares the app's local database as an abstract RoomDatabase subclass with one getter per DAO,
 * 34 in all, each returning a different DAO type. Because the class is abstract, a concrete
 * implementation has to supply every getter. Callers get DAOs from the database instance rather
 * than constructing them.
 */
package com.norvalia.tracknext.dataSource.data.local.database

import androidx.room.RoomDatabase
import unnamed.AlertStatusDao
import unnamed.AlertsDao
import unnamed.CashCollectedDao
import unnamed.ClientPropertyDao
import unnamed.CrateShipmentDao
import unnamed.CustomFieldDao
import unnamed.ExceptionDetailsDao
import unnamed.FormBuilderDao
import unnamed.FormImageDao
import unnamed.FormStatusDao
import unnamed.HelpContentDao
import unnamed.ImageStreamDao
import unnamed.CompletedOrderDao
import unnamed.ScannedOrderDao
import unnamed.LabelsDao
import unnamed.LanguageDao
import unnamed.LoadUnloadBarcodeDao
import unnamed.LocationTrackingDao
import unnamed.MenuAccessDao
import unnamed.MetricConversionDao
import unnamed.MultipleContactsDao
import unnamed.OdometerDao
import unnamed.OdometerHistoryDao
import unnamed.OdometerStatusDao
import unnamed.ReasonsDao
import unnamed.ServiceAreaDao
import unnamed.OfflineDataDao
import unnamed.ShipmentLineItemDao
import unnamed.ShipmentImageMapDao
import unnamed.ShipmentStatusDao
import unnamed.FeedbackDao
import unnamed.UserLoginDao
import unnamed.ShipmentLocationDao
import unnamed.TripSummaryDao

abstract class AppDatabase: RoomDatabase() {

    abstract fun customFieldDao(): CustomFieldDao
    /**
     * Several getter names differ from the DAO type they return: exceptionDao gives
     * ExceptionDetailsDao, formBuilderImageDao gives FormImageDao, lineItemsDao gives
     * ShipmentLineItemDao, shipmentLocWithCratesDao gives CrateShipmentDao, trackingDataDao gives
     * LocationTrackingDao, userDataDao gives UserLoginDao and clientPropertiesDao gives
     * ClientPropertyDao. When tracing a table, search by return type rather than by getter name.
     */
    abstract fun exceptionDao(): ExceptionDetailsDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun formBuilderDao(): FormBuilderDao
    abstract fun formBuilderImageDao(): FormImageDao
    abstract fun formStatusDao(): FormStatusDao
    abstract fun helpContentDao(): HelpContentDao
    abstract fun imageStreamDao(): ImageStreamDao
    abstract fun labelsDao(): LabelsDao
    abstract fun languageDao(): LanguageDao
    abstract fun lineItemsDao(): ShipmentLineItemDao
    abstract fun loadUnloadBarcodeDao(): LoadUnloadBarcodeDao
    abstract fun menuAccessDao(): MenuAccessDao
    abstract fun metricConversionDao(): MetricConversionDao
    abstract fun multipleContactsDao(): MultipleContactsDao
    abstract fun odometerDao(): OdometerDao
    abstract fun odometerHistoryDao(): OdometerHistoryDao
    abstract fun odometerStatusDao(): OdometerStatusDao
    abstract fun offlineDataDao(): OfflineDataDao
    abstract fun reasonsDao(): ReasonsDao
    abstract fun scannedOrderDao(): ScannedOrderDao
    abstract fun serviceAreaDao(): ServiceAreaDao
    abstract fun shipmentImageMapDao(): ShipmentImageMapDao
    abstract fun shipmentLocWithCratesDao(): CrateShipmentDao
    abstract fun shipmentLocationDao(): ShipmentLocationDao
    abstract fun shipmentStatusDao(): ShipmentStatusDao
    abstract fun trackingDataDao(): LocationTrackingDao
    abstract fun tripSummaryDao(): TripSummaryDao
    abstract fun userDataDao(): UserLoginDao
    /**
     * The alert, cash, client property and completed order getters come after userDataDao instead
     * of in name order.
     */
    abstract fun alertsDao(): AlertsDao
    abstract fun alertStatusDao(): AlertStatusDao
    abstract fun cashCollectedDao(): CashCollectedDao
    abstract fun clientPropertiesDao(): ClientPropertyDao
    abstract fun completedOrderDao(): CompletedOrderDao
}
