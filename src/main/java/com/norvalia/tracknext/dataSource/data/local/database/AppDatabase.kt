package com.norvalia.tracknext.dataSource.data.local.database

import androidx.room.RoomDatabase
import unnamed.AlertStatusDao
import unnamed.ChecklistDao
import unnamed.ClientDao
import unnamed.CountableList
import unnamed.CrateShipmentDao
import unnamed.DeliveryDao
import unnamed.ExceptionDetailsDao
import unnamed.FormBuilderDao
import unnamed.FormImageDao
import unnamed.FormStatusDao
import unnamed.HelpContentDao
import unnamed.ItemDao
import unnamed.ItemStore
import unnamed.LabelsHolder
import unnamed.MenuAccessDao
import unnamed.MessageDao
import unnamed.NotificationDao
import unnamed.OdometerDao
import unnamed.OdometerStatusDao
import unnamed.PaymentDao
import unnamed.ReasonRepository2
import unnamed.RefreshListener
import unnamed.ReportDao
import unnamed.ShipmentActionDao
import unnamed.ShipmentCrateMappingDao
import unnamed.ShipmentImageDao
import unnamed.ShipmentImageRepository
import unnamed.ShipmentLocationDao
import unnamed.ShipmentLocationRepository
import unnamed.ShipmentRecordDao
import unnamed.ShipmentRepository
import unnamed.SignatureDao
import unnamed.TripSummaryDao
import unnamed.VehicleDao

/**
 * Room generates the concrete subclass and the body of every abstract getter below, so create
 * instances through Room's database builder, not by subclassing.
 */
abstract class AppDatabase: RoomDatabase() {

    /**
     * Room treats every abstract no-argument method here as a DAO accessor, whatever its name, so
     * each return type must be one Room accepts as a DAO. Adding or removing a getter changes the
     * generated code.
     */
    abstract fun getDeliveryDao(): DeliveryDao
    abstract fun getExceptionDetailsDao(): ExceptionDetailsDao
    abstract fun getShipmentLocationRepository(): ShipmentLocationRepository
    abstract fun getFormBuilderDao(): FormBuilderDao
    abstract fun getShipmentImageRepository(): ShipmentImageRepository
    abstract fun getFormStatusDao(): FormStatusDao
    abstract fun getHelpContentDao(): HelpContentDao
    abstract fun getSignatureDao(): SignatureDao
    abstract fun getLabelsHolder(): LabelsHolder
    abstract fun getChecklistDao(): ChecklistDao
    abstract fun getShipmentCrateMappingDao(): ShipmentCrateMappingDao
    abstract fun getClientDao(): ClientDao
    abstract fun getMenuAccessDao(): MenuAccessDao
    abstract fun getPaymentDao(): PaymentDao
    abstract fun getReportDao(): ReportDao
    abstract fun getOdometerDao(): OdometerDao
    abstract fun getMessageDao(): MessageDao
    abstract fun getOdometerStatusDao(): OdometerStatusDao
    abstract fun getShipmentActionDao(): ShipmentActionDao
    abstract fun getReasonRepository(): ReasonRepository2
    abstract fun getItemStore(): ItemStore
    abstract fun getVehicleDao(): VehicleDao
    abstract fun getShipmentImageDao(): ShipmentImageDao
    abstract fun getCrateShipmentDao(): CrateShipmentDao
    abstract fun getShipmentRepository(): ShipmentRepository
    abstract fun getShipmentLocationDao(): ShipmentLocationDao
    abstract fun getFormImageDao(): FormImageDao
    abstract fun getTripSummaryDao(): TripSummaryDao
    abstract fun getShipmentRecordDao(): ShipmentRecordDao
    abstract fun getAlertStatusDao(): AlertStatusDao
    abstract fun getCountableList(): CountableList
    abstract fun getRefreshListener(): RefreshListener
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getItemDao(): ItemDao
}
