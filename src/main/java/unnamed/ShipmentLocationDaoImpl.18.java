package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and updates TABLE_SHIPMENT_LOCATION with SQL built at call time, because each IN list
 * needs one placeholder per array element.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
    private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();
    private final RoomDatabase __db;

    @Override
    public List<ShipmentLocationWithOrders> findDetailsByManifestId(long[] shipmentLocationIds, String[] statusCodes, String manifestId) {
        try {
            StringBuilder queryBuilder = StringUtil.b();
            queryBuilder.append("SELECT ");
            queryBuilder.append("*");
            queryBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
            // shipmentCount sizes the first placeholder list and also offsets every later bind
            // position, so the two must stay in step.
            int shipmentCount = shipmentLocationIds.length;
            StringUtil.a(queryBuilder, shipmentCount);
            queryBuilder.append(" ) AND packageStatusCd NOT IN (");
            int statusCount = statusCodes.length;
            // The status list sits after the ids. Reordering the IN and NOT IN clauses would need
            // the bind loops below reordered to match.
            StringUtil.a(queryBuilder, statusCount);
            queryBuilder.append(") AND manifestId ");
            queryBuilder.append("=");
            queryBuilder.append("?");
            queryBuilder.append(" GROUP BY manifestId ");
            String sql = queryBuilder.toString();
            // the manifest id is the last bind argument, after all ids and status codes
            int bindIndex = shipmentCount + 1 + statusCount;
            // bindIndex is both the manifest's position and the total argument count. With 3 ids
            // and 2 codes it is 6.
            RoomSQLiteQuery statement = RoomSQLiteQuery.e(sql, bindIndex);
            int index = 1;
            for (long id : shipmentLocationIds) {
                statement.k1(index, id);
                index++;
            }
            // Pins the first status code to the slot right after the last id, whatever the loop
            // above left in index.
            index = shipmentCount + 1;
            for (String code : statusCodes) {
                // A null element takes the F1 branch, so W0 only ever receives non-null codes,
                // each kept in array order.
                if (code == null) statement.F1(index);
                else statement.W0(index, code);
                index++;
            }
            if (manifestId == null) statement.F1(bindIndex);
            else statement.W0(bindIndex, manifestId);

            this.__db.b();
            // The call order here is b(), c(), the query, then u() only on success, with g() in
            // the finally on every exit.
            this.__db.c();
            try {
                Cursor cursor = DBUtil.b(this.__db, statement, true, null);
                try {
                    // Column positions are looked up by name once, so reading each row does not
                    // depend on the column order of SELECT *.
                    int locationIdColumn = CursorUtil.c(cursor, "shipmentLocationId");
                    int detailsIdColumn = CursorUtil.c(cursor, "shipmentDetailsId");
                    int deliveryOrderColumn = CursorUtil.c(cursor, "deliveryOrder");
                    int locationStatusColumn = CursorUtil.c(cursor, "locationStatusCd");
                    int capacityUnitsColumn = CursorUtil.c(cursor, "capacityInUnits");
                    int capacityVolumeColumn = CursorUtil.c(cursor, "capacityInVolume");
                    int capacityWeightColumn = CursorUtil.c(cursor, "capacityInWeight");
                    int serviceTimeColumn = CursorUtil.c(cursor, "serviceTimeInMinutes");
                    int startTimeColumn = CursorUtil.c(cursor, "startTimeWindow");
                    int endTimeColumn = CursorUtil.c(cursor, "endTimeWindow");
                    int etaColumn = CursorUtil.c(cursor, "etaWithoutServiceTime");
                    int packageValueColumn = CursorUtil.c(cursor, "packageValue");
                    int orderTypeColumn = CursorUtil.c(cursor, "shipmentOrderTypeCd");
                    int startDtColumn = CursorUtil.c(cursor, "startDt");
                    int endDtColumn = CursorUtil.c(cursor, "endDt");
                    int deliveryTypeColumn = CursorUtil.c(cursor, "deliveryTypeCd");
                    int paymentTypeColumn = CursorUtil.c(cursor, "paymentType");
                    int originNodeColumn = CursorUtil.c(cursor, "originClientNodeId");
                    int destNodeColumn = CursorUtil.c(cursor, "destClientNodeId");
                    int nodeNameColumn = CursorUtil.c(cursor, "clientNodeName");
                    int clientShipmentColumn = CursorUtil.c(cursor, "clientShipmentId");
                    int branchIdColumn = CursorUtil.c(cursor, "clientBranchId");
                    int clientNodeIdColumn = CursorUtil.c(cursor, "clientNodeId");
                    int addressColumn = CursorUtil.c(cursor, "address");
                    int latitudeColumn = CursorUtil.c(cursor, "latitude");
                    int longitudeColumn = CursorUtil.c(cursor, "longitude");
                    int clientPhoneColumn = CursorUtil.c(cursor, "clientNodePhone");
                    int orderTypeNameColumn = CursorUtil.c(cursor, "orderType");
                    int timeStampColumn = CursorUtil.c(cursor, "timeStamp");
                    int completedOrderColumn = CursorUtil.c(cursor, "completedOrderTimeStamp");
                    int etaStringColumn = CursorUtil.c(cursor, "eta");
                    int orderSeqColumn = CursorUtil.c(cursor, "orderSequence");
                    int packageStatusColumn = CursorUtil.c(cursor, "packageStatusCd");
                    int calculatedEndDtColumn = CursorUtil.c(cursor, "calculatedEndDt");
                    int partialDeliveryColumn = CursorUtil.c(cursor, "isPartialDeliveryAllowedFl");
                    int notesColumn = CursorUtil.c(cursor, "shipmentNotes");
                    int deliveryTypeNameColumn = CursorUtil.c(cursor, "deliveryType");
                    int mobileNumbersColumn = CursorUtil.c(cursor, "nodeMobileNumbers");
                    int processedColumn = CursorUtil.c(cursor, "isOrderProcessed");
                    int orderStateColumn = CursorUtil.c(cursor, "orderState");
                    int p2pColumn = CursorUtil.c(cursor, "isP2P");
                    int priorityColumn = CursorUtil.c(cursor, "priority");
                    int awbColumn = CursorUtil.c(cursor, "awbNumber");
                    int orderNoColumn = CursorUtil.c(cursor, "orderNo");
                    int serviceTypeColumn = CursorUtil.c(cursor, "serviceTypeDesc");
                    int packageWeightColumn = CursorUtil.c(cursor, "packageWeight");
                    int feeColumn = CursorUtil.c(cursor, "estimatedDeliveryfee");
                    int movementTypeColumn = CursorUtil.c(cursor, "movementType");
                    int orderTypeCdColumn = CursorUtil.c(cursor, "orderTypeCd");
                    int paymentTypeNameColumn = CursorUtil.c(cursor, "shipmentOrderPaymentType");
                    int clientNameColumn = CursorUtil.c(cursor, "clientName");
                    int locationTypeColumn = CursorUtil.c(cursor, "deliveryLocationType");
                    int branchNameColumn = CursorUtil.c(cursor, "branchName");
                    int itemsColumn = CursorUtil.c(cursor, "noOfItems");
                    int attemptsColumn = CursorUtil.c(cursor, "noOfAttempts");
                    int volumeColumn = CursorUtil.c(cursor, "packageVolume");
                    int address1Column = CursorUtil.c(cursor, "addressLine1");
                    int address2Column = CursorUtil.c(cursor, "addressLine2");
                    int apartmentColumn = CursorUtil.c(cursor, "apartment");
                    int streetColumn = CursorUtil.c(cursor, "streetName");
                    int landmarkColumn = CursorUtil.c(cursor, "landmark");
                    int localityColumn = CursorUtil.c(cursor, "locality");
                    int cityColumn = CursorUtil.c(cursor, "city");
                    int stateColumn = CursorUtil.c(cursor, "state");
                    int countryColumn = CursorUtil.c(cursor, "country");
                    int pincodeColumn = CursorUtil.c(cursor, "pincode");
                    int timeWindowByColumn = CursorUtil.c(cursor, "timeWindowConfirmedBy");
                    int manifestIdColumn = CursorUtil.c(cursor, "manifestId");
                    int addressNotesColumn = CursorUtil.c(cursor, "addressNotes");
                    int otpColumn = CursorUtil.c(cursor, "isOtpGenerated");
                    int verificationColumn = CursorUtil.c(cursor, "sendVerificationCd");
                    int customerResendColumn = CursorUtil.c(cursor, "customerResendCount");
                    int branchResendColumn = CursorUtil.c(cursor, "branchResendCount");
                    int shipperColumn = CursorUtil.c(cursor, "shipperName");
                    int relayedColumn = CursorUtil.c(cursor, "isRelayed");

                    // collect the details ids first so the related orders can be loaded in one pass
                    LongSparseArray<ArrayList<ShipmentOrder>> orderMap = new LongSparseArray<>();
                    while (cursor.moveToNext()) {
                        long detailsId = cursor.getLong(detailsIdColumn);
                        // A details id that repeats across rows gets only one list, created on its
                        // first occurrence.
                        if (orderMap.h(detailsId) == null) {
                            orderMap.m(detailsId, new ArrayList<>());
                        }
                    }
                    // The first pass leaves the cursor past the last row. Without this rewind the
                    // second loop would see no rows and return an empty list.
                    cursor.moveToPosition(-1);
                    // Runs once per query, after every details id in the cursor is already a key
                    // in orderMap.
                    loadCratesInto(orderMap);

                    // Sized from the row count, which the GROUP BY keeps at 0 or 1.
                    List<ShipmentLocationWithOrders> results = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ShipmentLocation2 location = null;
                        boolean locationNull = cursor.isNull(locationIdColumn);
                        // the embedded location stays null only when every one of its columns is null
                        if (!locationNull || !cursor.isNull(detailsIdColumn) || !cursor.isNull(deliveryOrderColumn)
                                || !cursor.isNull(locationStatusColumn) || !cursor.isNull(capacityUnitsColumn)
                                || !cursor.isNull(capacityVolumeColumn) || !cursor.isNull(capacityWeightColumn)
                                || !cursor.isNull(serviceTimeColumn) || !cursor.isNull(startTimeColumn)
                                || !cursor.isNull(endTimeColumn) || !cursor.isNull(etaColumn)
                                || !cursor.isNull(packageValueColumn) || !cursor.isNull(orderTypeColumn)
                                || !cursor.isNull(startDtColumn) || !cursor.isNull(endDtColumn)
                                || !cursor.isNull(deliveryTypeColumn) || !cursor.isNull(paymentTypeColumn)
                                || !cursor.isNull(originNodeColumn) || !cursor.isNull(destNodeColumn)
                                || !cursor.isNull(nodeNameColumn) || !cursor.isNull(clientShipmentColumn)
                                || !cursor.isNull(branchIdColumn) || !cursor.isNull(clientNodeIdColumn)
                                || !cursor.isNull(addressColumn) || !cursor.isNull(latitudeColumn)
                                || !cursor.isNull(longitudeColumn) || !cursor.isNull(clientPhoneColumn)
                                || !cursor.isNull(orderTypeNameColumn) || !cursor.isNull(timeStampColumn)
                                || !cursor.isNull(completedOrderColumn) || !cursor.isNull(etaStringColumn)
                                || !cursor.isNull(orderSeqColumn) || !cursor.isNull(packageStatusColumn)
                                || !cursor.isNull(calculatedEndDtColumn) || !cursor.isNull(partialDeliveryColumn)
                                || !cursor.isNull(notesColumn) || !cursor.isNull(deliveryTypeNameColumn)
                                || !cursor.isNull(mobileNumbersColumn) || !cursor.isNull(processedColumn)
                                || !cursor.isNull(orderStateColumn) || !cursor.isNull(p2pColumn)
                                || !cursor.isNull(priorityColumn) || !cursor.isNull(awbColumn)
                                || !cursor.isNull(orderNoColumn) || !cursor.isNull(serviceTypeColumn)
                                || !cursor.isNull(packageWeightColumn) || !cursor.isNull(feeColumn)
                                || !cursor.isNull(movementTypeColumn) || !cursor.isNull(orderTypeCdColumn)
                                || !cursor.isNull(paymentTypeNameColumn) || !cursor.isNull(clientNameColumn)
                                || !cursor.isNull(locationTypeColumn) || !cursor.isNull(branchNameColumn)
                                || !cursor.isNull(itemsColumn) || !cursor.isNull(attemptsColumn)
                                || !cursor.isNull(volumeColumn) || !cursor.isNull(address1Column)
                                || !cursor.isNull(address2Column) || !cursor.isNull(apartmentColumn)
                                || !cursor.isNull(streetColumn) || !cursor.isNull(landmarkColumn)
                                || !cursor.isNull(localityColumn) || !cursor.isNull(cityColumn)
                                || !cursor.isNull(stateColumn) || !cursor.isNull(countryColumn)
                                || !cursor.isNull(pincodeColumn) || !cursor.isNull(timeWindowByColumn)
                                || !cursor.isNull(manifestIdColumn) || !cursor.isNull(addressNotesColumn)
                                || !cursor.isNull(otpColumn) || !cursor.isNull(verificationColumn)
                                || !cursor.isNull(customerResendColumn) || !cursor.isNull(branchResendColumn)
                                || !cursor.isNull(shipperColumn) || !cursor.isNull(relayedColumn)) {

                            // Only capacity volume, capacity weight and isP2P keep SQL NULL as a
                            // Java null. Every other numeric column goes through a primitive
                            // getter, which has no way to carry NULL.
                            location = new ShipmentLocation2(
                                    cursor.getLong(locationIdColumn),
                                    cursor.getLong(detailsIdColumn),
                                    cursor.getInt(deliveryOrderColumn),
                                    cursor.getString(locationStatusColumn),
                                    cursor.getInt(capacityUnitsColumn),
                                    cursor.isNull(capacityVolumeColumn) ? null : cursor.getDouble(capacityVolumeColumn),
                                    cursor.isNull(capacityWeightColumn) ? null : cursor.getDouble(capacityWeightColumn),
                                    cursor.getInt(serviceTimeColumn),
                                    cursor.getLong(startTimeColumn),
                                    cursor.getLong(endTimeColumn),
                                    cursor.getLong(etaColumn),
                                    cursor.getDouble(packageValueColumn),
                                    cursor.getString(orderTypeColumn),
                                    cursor.getString(startDtColumn),
                                    cursor.getString(endDtColumn),
                                    cursor.getString(deliveryTypeColumn),
                                    cursor.getString(paymentTypeColumn),
                                    cursor.getLong(originNodeColumn),
                                    cursor.getLong(destNodeColumn),
                                    cursor.getString(nodeNameColumn),
                                    cursor.getString(clientShipmentColumn),
                                    cursor.getLong(branchIdColumn),
                                    cursor.getLong(clientNodeIdColumn),
                                    cursor.getString(addressColumn),
                                    cursor.getDouble(latitudeColumn),
                                    cursor.getDouble(longitudeColumn),
                                    cursor.getString(clientPhoneColumn),
                                    cursor.getString(orderTypeNameColumn),
                                    cursor.getString(timeStampColumn),
                                    cursor.getString(completedOrderColumn),
                                    cursor.getString(etaStringColumn),
                                    cursor.getInt(orderSeqColumn),
                                    cursor.getString(packageStatusColumn),
                                    cursor.getString(calculatedEndDtColumn),
                                    cursor.getString(partialDeliveryColumn),
                                    cursor.getString(notesColumn),
                                    cursor.getString(deliveryTypeNameColumn),
                                    this.__databaseTypeConverters.c(cursor.getString(mobileNumbersColumn)),
                                    cursor.getInt(processedColumn),
                                    cursor.getString(orderStateColumn),
                                    cursor.isNull(p2pColumn) ? null : cursor.getInt(p2pColumn),
                                    cursor.getString(priorityColumn),
                                    cursor.getString(awbColumn),
                                    cursor.getString(orderNoColumn),
                                    cursor.getString(serviceTypeColumn),
                                    cursor.getDouble(packageWeightColumn),
                                    cursor.getDouble(feeColumn),
                                    cursor.getString(movementTypeColumn),
                                    cursor.getString(orderTypeCdColumn),
                                    cursor.getString(paymentTypeNameColumn),
                                    cursor.getString(clientNameColumn),
                                    cursor.getString(locationTypeColumn),
                                    cursor.getString(branchNameColumn),
                                    cursor.getInt(itemsColumn),
                                    cursor.getInt(attemptsColumn),
                                    cursor.getDouble(volumeColumn),
                                    cursor.getString(address1Column),
                                    cursor.getString(address2Column),
                                    cursor.getString(apartmentColumn),
                                    cursor.getString(streetColumn),
                                    cursor.getString(landmarkColumn),
                                    cursor.getString(localityColumn),
                                    cursor.getString(cityColumn),
                                    cursor.getString(stateColumn),
                                    cursor.getString(countryColumn),
                                    cursor.getString(pincodeColumn),
                                    cursor.getString(timeWindowByColumn),
                                    cursor.getString(manifestIdColumn),
                                    cursor.getString(addressNotesColumn),
                                    cursor.getInt(otpColumn),
                                    cursor.getInt(verificationColumn),
                                    cursor.getInt(customerResendColumn),
                                    cursor.getInt(branchResendColumn),
                                    cursor.getString(shipperColumn),
                                    cursor.getInt(relayedColumn)
                            );
                        }

                        // The same details id keys the map in both passes, so rows that share an
                        // id also share one list instance.
                        ArrayList<ShipmentOrder> orders = orderMap.h(cursor.getLong(detailsIdColumn));
                        // Keeps the orders list non-null for every result, even when the lookup
                        // finds no entry.
                        if (orders == null) orders = new ArrayList<>();
                        // location may still be null here. Callers get the pair with a null
                        // location rather than a skipped row.
                        results.add(new ShipmentLocationWithOrders(location, orders));
                    }
                    // Reached only after every row mapped without throwing. If mapping fails, this
                    // call is skipped while the outer finally still calls g().
                    this.__db.u();
                    return results;
                } finally {
                    // The cursor is closed and statement.l() runs whether or not reading
                    // succeeded, and both happen before g() in the outer finally.
                    cursor.close();
                    statement.l();
                }
            } finally {
                this.__db.g();
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves through rethrow$, so the signature
            // needs no throws clause.
            throw rethrow$(thrown);
        }
    }

    @Override
    public int updateDetailsStatus(long[] shipmentLocationIds, int isProcessed) {
        // As in the query method, b() comes first, before the SQL is built and before c().
        this.__db.b();
        StringBuilder queryBuilder = StringUtil.b();
        queryBuilder.append("UPDATE TABLE_SHIPMENT_LOCATION SET isOrderProcessed = ");
        queryBuilder.append("?");
        queryBuilder.append(" WHERE shipmentDetailsId IN(");
        // The placeholder count must equal shipmentLocationIds.length, because the bind loop below
        // fills exactly that many slots after the flag.
        StringUtil.a(queryBuilder, shipmentLocationIds.length);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();

        SupportSQLiteStatement updateStmt = this.__db.d(sql);
        // The flag owns slot 1, so the ids start at 2. With 3 ids the statement takes 4 arguments:
        // the flag, then ids at 2, 3 and 4.
        updateStmt.k1(1, isProcessed);
        int index = 2;
        for (long id : shipmentLocationIds) {
            updateStmt.k1(index, id);
            index++;
        }
        // The statement is built and fully bound before c() is called, so only the K() call falls
        // between c() and g().
        this.__db.c();
        try {
            int changes = updateStmt.K();
            // Runs only if K() returns normally. g() in the finally runs either way.
            this.__db.u();
            return changes;
        } finally {
            this.__db.g();
        }
    }
}
