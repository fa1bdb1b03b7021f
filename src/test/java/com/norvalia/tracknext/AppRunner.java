package com.norvalia.tracknext;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import com.norvalia.tracknext.standin.StandInServer;
import com.norvalia.tracknext.ui.login.LoginPresenter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start command: starts the app from its manifest (Application and
 * launcher activity) in Robolectric, then reads a user's steps from standard input, one a line:
 * {@code tap ID|TEXT}, {@code type ID TEXT}, {@code press ID|TEXT}, {@code slide ID}, {@code scroll ID}, {@code pull ID}, {@code back}, {@code scan CODE}, {@code wait SECONDS}, {@code quit}. After each step it prints
 * the shown screen's visible texts and writes a PNG of it to target/screens/, and follows the
 * activities the app starts (and runs its offline sync service when it starts it, and its scheduled jobs when due). It first starts the server stand-in and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = AppRunner.AffinityShadow.class)
public class AppRunner {

    /** Robolectric marks an activity that calls finishAffinity() finishing, as finish() does; this keeps that it did. */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class AffinityShadow extends org.robolectric.shadows.ShadowActivity {
        boolean finishedAffinity;

        @org.robolectric.annotation.Implementation
        @Override
        protected void finishAffinity() {
            finishedAffinity = true;
            super.finishAffinity();
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("== stand-in server at " + StandInServer.start());
        // The account a user logs in with: -Dtracknext.user / -Dtracknext.password, driver1 / secret1 unless given.
        String user = System.getProperty("tracknext.user", "driver1");
        String password = System.getProperty("tracknext.password", "secret1");
        addUser(user, password, "Dana Reyes");
        // -Dtracknext.absent=[REASON]: the server has marked the user absent (for REASON, e.g. "License Expiry").
        String absent = System.getProperty("tracknext.absent");
        if (absent != null) com.norvalia.tracknext.standin.StandInAttendance.markAbsent(user, absent);
        StandInServer.setMetricProperty("weight", 1.0, 2);
        // Two current orders for the dashboard's list, and one offer for its new-order tab.
        com.norvalia.tracknext.standin.StandInOrderDetails.setCustomer(com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-1001", "NOTDISPATCHED", "DELIVERYLOCATION", "Harbor Cafe", "12 Quay Road", 1), 501);
        com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-1002", "NOTDISPATCHED", "DELIVERYLOCATION", "Elm Street Pharmacy", "4 Elm Street", 2);
        // The client's order fields under an order's Additional details (MOBILE_ORDER_LIST_VIEW), and ORD-1001's and ORD-1002's values.
        com.norvalia.tracknext.standin.StandInCash.setFormStructure("MOBILE_ORDER_LIST_VIEW", com.norvalia.tracknext.standin.StandInOrderDetails.additionalDetailsForm());
        com.norvalia.tracknext.standin.StandInOrderDetails.setCustomFields("ORD-1001", java.util.Map.of("gateCode", "4417", "siteContact", "Nina Cole", "deliveryWindow", "9:00-11:00"));
        com.norvalia.tracknext.standin.StandInOrderDetails.setCustomFields("ORD-1002", java.util.Map.of("gateCode", "2093", "siteContact", "Ray Moss", "deliveryWindow", "14:00-16:00"));
        // -Dtracknext.bulkpickup: two pickups on the way, still to collect (bulk pickup takes such stops, location status INTRANSIT).
        if (System.getProperty("tracknext.bulkpickup") != null) com.norvalia.tracknext.standin.StandInDlc.prepare(com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-1004", "INTRANSIT", "PICKUPLOCATION", "Cedar Mill", "6 Cedar Road", 3));
        if (System.getProperty("tracknext.bulkpickup") != null) com.norvalia.tracknext.standin.StandInDlc.prepare(com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-1005", "INTRANSIT", "PICKUPLOCATION", "Pier Bakery", "3 Pier Street", 4));
        com.norvalia.tracknext.standin.StandInOffers.addOffer(user, "ORD-2001", "Acme Foods", "1 Harbour Road", "9 Mill Lane", null, null);
        // The client's current-order card: order number and leg (Pickup / Delivery), customer, address line.
        com.norvalia.tracknext.standin.StandInCash.setFormStructure("MOBILE_CURRENT_ORDER_LIST", com.norvalia.tracknext.standin.StandInOrders.currentOrderCard());
        // A reason to reject an offer with, a group of two orders another driver handed over (the transferred row of
        // the New order tab), and an order the user has completed (the Completed tab).
        com.norvalia.tracknext.standin.StandInOffers.addReason("REJECTREASON", "TOO_FAR", "Too far");
        com.norvalia.tracknext.standin.StandInOffers.addOffer(user, "ORD-3001", "Fir Co", "2 Dock Street", "5 Hill Road", "G1", "Sam Carter");
        com.norvalia.tracknext.standin.StandInOffers.addOffer(user, "ORD-3002", "Fir Co", "2 Dock Street", "7 Hill Road", "G1", "Sam Carter");
        com.norvalia.tracknext.standin.StandInOffers.addCompletedOrder(user, "ORD-0901", "Birch Bakery", "3 Birch Row");
        // Harbor Cafe's (customer 501) earlier order, delivered with a filled form and 25.00 cash collected: the order
        // details' customer history, and the order dashboard's counts and cash in hand.
        com.norvalia.tracknext.standin.StandInOrders.Order earlier = com.norvalia.tracknext.standin.StandInOrderDetails.setCustomer(
                com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-0801", "DELIVERED", "DELIVERYLOCATION", "Harbor Cafe", "12 Quay Road", 0), 501);
        earlier.getFields().put("actualCashAmount", 25.0);
        // Paid in cash on delivery, checked out a day ago (the customer order screen's payment type and completion time).
        earlier.getFields().put("paymentType", "COD");
        earlier.getFields().put("endDt", String.valueOf(System.currentTimeMillis() - 86_400_000L));
        com.norvalia.tracknext.standin.StandInOrderDetails.addForm(earlier.getShipmentDetailsId(), "Delivery proof", java.util.Map.of("Received by", "Tom Reed"));
        // Its crate (the customer order screen's crates tab): box CR-801, worth 10.00, its 2 units loaded and unloaded.
        com.norvalia.tracknext.standin.StandInOrderDetails.addCrate(earlier.getShipmentDetailsId(), "CR-801", "Box", 10.0, 2.0, 2.0, 2.0);
        // An order the user could not deliver, attempted two days before the run (the incomplete orders).
        com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-0802", "NOTDELIVERED", "DELIVERYLOCATION", "Quay Books", "3 Quay Road", 0)
                .getFields().put("endDt", String.valueOf(System.currentTimeMillis() - 2 * 86_400_000L));
        // The client's crate structure and the update-order screen's form (its editable order fields).
        StandInServer.setClientProperty(1, "CRATESTRUCTURE", "CRATEITEM");
        // The form a stop not delivered is completed with (the incomplete orders' complete form).
        com.norvalia.tracknext.standin.StandInForms.addForm("F-ND", "NOTDELIVER_AFTER", "Not delivered", com.norvalia.tracknext.standin.StandInOrderDetails.notDeliveredForm(), true, "DELIVER");
        com.norvalia.tracknext.standin.StandInCash.setFormStructure("MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM", com.norvalia.tracknext.standin.StandInOrderDetails.updateOrderForm());
        // -Dtracknext.crateitems: the update form also has the client's crate group (code, amount, units) and item group (code, quantity, price).
        if (System.getProperty("tracknext.crateitems") != null) com.norvalia.tracknext.standin.StandInCash.setFormStructure("MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM", com.norvalia.tracknext.standin.StandInAddCrate.updateOrderForm());
        addRelay(user);
        postInbox(user);
        seedTrips(user);
        cashSeeds(user);
        seedMore(user);
        seedScanning();
        seedDlc(user);
        seedCrates();
        // Orders the user punched: one delivered (the Completed tab), one still to pick up (Not completed).
        com.norvalia.tracknext.standin.StandInPunchedOrders.addPunchedOrder(user, "ORD-5001", "DELIVERED", "DELIVERYLOCATION", "Oak Grocers", "8 Oak Avenue", 0);
        com.norvalia.tracknext.standin.StandInPunchedOrders.addPunchedOrder(user, "ORD-5002", "NOTDISPATCHED", "PICKUPLOCATION", "Pine Dairy", "21 Pine Road", 0);
        System.out.println("== log in as " + user + " / " + password);
        // A step that stops the run (an activity that fails to start ...) says why.
        org.junit.runner.Result result = JUnitCore.runClasses(AppRunner.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) System.out.println("! " + failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void addUser(String user, String password, String name) throws Exception {
        java.util.List<String> accesses = new java.util.ArrayList<>(java.util.Arrays.asList("TRACKNEXT_DASHBOARD", "ATTENDANCE", "ALLOWCHAT", "ALLOWORDERCOMMENTS", "MARK_ON_BREAK", "NEW_ORDER_DETAILS", "UNLOAD", "CASH_COLLECTED", "CUSTOMER_HISTORY", "CUSTOMER_HISTORY_FORMS", "CUSTOMER_HISTORY_CRATES", "UPDATE_ORDER", "CASH_TRANSACTION", "ALLOW_CASH_FLOW",
                        "TRIP_START", "ODOMETER_READING_CAPTURE", "ODOMETER_POPUP_NOTIFICATION", "ODOMETER_START_STOP_TRIP_POPUP", "BREAK_SCHEDULE", "RELAY_MODEL", "SUPPLY_API", "DEMAND_API", "BULK_PICKUP_DELIVERY", "NOT_DELIVER", "ESIGN", "ADD_NEW_ORDER", "EXACT_PAYMENT_AMOUNT", "EPOD", "OTP_AT_DELIVER_CHECKIN"));
        accesses.add("MANUAL_BARCODE_TICK"); // the unload screen's orders ticked by tap (bulk deliver)
        // -Dtracknext.manifest: the client's users also scan orders by manifest (the order scan screen).
        if (System.getProperty("tracknext.manifest") != null) accesses.add("SCAN_BY_MANIFEST");
        // -Dtracknext.payments: the DLC's payment step also offers card, payment link and QR, through the Ezetap terminal
        // (-Dtracknext.payments=cimb: the card through the SoftSpace/CIMB mPOS app instead).
        String payments = System.getProperty("tracknext.payments");
        if (payments != null) accesses.addAll(java.util.Arrays.asList("CARD_ON_DELIVERY", "PAYMENT_LINK", "Ezetap_QR_Code", "CARD_AUTO_PAYMENT", payments.equals("cimb") ? "CIMB Payment" : "EZETAP_PAYMENT"));
        // -Dtracknext.pickup: the user also loads crates at a pickup, ticks them by hand or scan, and may not pick up.
        if (System.getProperty("tracknext.pickup") != null) accesses.addAll(java.util.Arrays.asList("LOAD", "MANUAL_BARCODE_TICK", "NOT_PICKED_UP"));
        // -Dtracknext.pickup: the user also loads crates at a pickup, ticks them by hand or scan, and may not pick up.
        if (System.getProperty("tracknext.pickup") != null) accesses.addAll(java.util.Arrays.asList("LOAD", "MANUAL_BARCODE_TICK", "NOT_PICKED_UP"));
        // -Dtracknext.crateitems: the user also adds crates (and their items) to an order on the update order screen.
        if (System.getProperty("tracknext.crateitems") != null) accesses.add("ADD_CRATES_ITEMS");
        // -Dtracknext.crates: the user unloads crates by tap and by scan (the order's code or AWB).
        if (System.getProperty("tracknext.crates") != null) accesses.addAll(java.util.Arrays.asList("MANUAL_BARCODE_TICK", "LOAD_UNLOAD_SCAN_AWB"));
        // -Dtracknext.payments=eghl (=truemoney): also Touch 'n Go through eGHL (TrueMoney by the customer's payment code), through the app's server.
        if ("eghl".equals(payments)) accesses.addAll(java.util.Arrays.asList("eGHL Payment", "Touch n Go (E-Wallet)"));
        if ("truemoney".equals(payments)) accesses.addAll(java.util.Arrays.asList("TrueMoney Payment", "Scan to collect payment"));
        StandInServer.addAccount(user, LoginPresenter.Companion.hashPassword(user.trim().toLowerCase(), password),
                accesses, 1, "Northwind Deliveries", "+1 555 0100").setName(name);
    }

    /**
     * Relay: the user's colleagues of the same client they can hand orders over to, "Riya Patel" (driver2 / secret2,
     * online: recommended) and "Omar Haddad" (driver3 / secret3, offline); the user's own name "Dana Reyes"; and the
     * client's ops managers "Ops Anna" and "Ops Ben".
     */
    private static void addRelay(String user) throws Exception {
        com.norvalia.tracknext.standin.StandInRelay.addAssociate(user, "Dana Reyes", "+1 555 0101", "Harbor Branch", "ONLINE");
        addUser("driver2", "secret2", "Riya Patel");
        com.norvalia.tracknext.standin.StandInRelay.addAssociate("driver2", "Riya Patel", "+1 555 0102", "Harbor Branch", "ONLINE");
        addUser("driver3", "secret3", "Omar Haddad");
        com.norvalia.tracknext.standin.StandInRelay.addAssociate("driver3", "Omar Haddad", "+1 555 0103", "Elm Branch", "OFFLINE");
        com.norvalia.tracknext.standin.StandInRelay.addOpsManager(1, "7", "Ops Anna");
        com.norvalia.tracknext.standin.StandInRelay.addOpsManager(1, "8", "Ops Ben");
        // Hotspots around the user's last known place (none stored: 0, 0): three orders waiting at two stores, and Riya Patel nearby.
        com.norvalia.tracknext.standin.StandInHotspots.addDemand(1, "ORD-4001", "Harbor Cafe", "12 Quay Road", 0.002, 0.003);
        com.norvalia.tracknext.standin.StandInHotspots.addDemand(1, "ORD-4002", "Harbor Cafe", "12 Quay Road", 0.002, 0.003);
        com.norvalia.tracknext.standin.StandInHotspots.addDemand(1, "ORD-4003", "Mill Bakery", "9 Mill Lane", -0.02, 0.01);
        com.norvalia.tracknext.standin.StandInHotspots.addSupply("driver2", -0.02, 0.01, 1);
    }

    /** A comment on order ORD-1001 (the stand-in's order 1) and a chat from an operations manager (the inbox; the message screen's history). */
    private static void postInbox(String user) {
        com.norvalia.tracknext.standin.StandInInbox.postMessage(user, "ORDER", 1, "ORD-1001", "Leave at reception", "Ops Anna", "OPSMANAGER", 0);
        com.norvalia.tracknext.standin.StandInInbox.postMessage(user, "WEBUSER", 7, "Ops Anna", "Call me when free", "Ops Anna", "OPSMANAGER", 0);
    }

    /** Today's trip (ORD-1001 and ORD-1002, a break and the time off duty after it), due to start ten minutes ago, and an earlier trip of today, ended, with its odometer readings. */
    private static void seedTrips(String user) {
        long hour = 3600_000L, now = System.currentTimeMillis();
        // Times before midnight are taken from midnight on, so both trips are today's also just after it.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0); day.set(java.util.Calendar.MINUTE, 0); day.set(java.util.Calendar.SECOND, 0); day.set(java.util.Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis(), earlier = Math.max(now - 3 * hour, midnight);
        long today = com.norvalia.tracknext.standin.StandInTrips.addTrip(user, "Harbour loop", Math.max(now - hour / 6, midnight), now + 3 * hour, "VAN-12", 18.5);
        com.norvalia.tracknext.standin.StandInTrips.addTripOrder(today, "ORD-1001", "12 Quay Road");
        com.norvalia.tracknext.standin.StandInTrips.addTripOrder(today, "ORD-1002", "4 Elm Street");
        com.norvalia.tracknext.standin.StandInTrips.addBreak(today, "BREAK", now + hour, now + hour + hour / 2);
        com.norvalia.tracknext.standin.StandInTrips.addBreak(today, "OFF-DUTY", now + 3 * hour, now + 4 * hour);
        long past = com.norvalia.tracknext.standin.StandInTrips.addTrip(user, "Market run", earlier, earlier + (now - earlier) / 3, "VAN-12", 12.0);
        com.norvalia.tracknext.standin.StandInTrips.addTripOrder(past, "ORD-0901", "3 Birch Row");
        com.norvalia.tracknext.standin.StandInTrips.endTrip(past, 1200.0, 1212.5);
    }

    /** Cash the user collected on two deliveries (the payment history) and the form of the new cash transaction screen. */
    private static void cashSeeds(String user) {
        com.norvalia.tracknext.standin.StandInCash.addCollected(user, "ORD-0901", 120.0, System.currentTimeMillis() - 86_400_000L);
        com.norvalia.tracknext.standin.StandInCash.addCollected(user, "ORD-0902", 80.5, System.currentTimeMillis() - 3_600_000L);
        com.norvalia.tracknext.standin.StandInCash.setFormStructure("ADD_NEWCASH_TRANSACTION_MOB", com.norvalia.tracknext.standin.StandInCash.depositForm());
        // A reason to deposit less than is held (the form's Reason field).
        com.norvalia.tracknext.standin.StandInOffers.addReason("CASHTRANSACTIONREASON", "FUEL_ADVANCE", "Kept for fuel");
        // Earnings: this week's payout period (two paid orders, a bonus earned, a bonus under way) and last week's.
        long now = System.currentTimeMillis(), day = 86_400_000L;
        com.norvalia.tracknext.standin.StandInPayout.addPeriod(user, now - 3 * day, now + 4 * day);
        com.norvalia.tracknext.standin.StandInPayout.addPeriod(user, now - 10 * day, now - 3 * day - 1);
        com.norvalia.tracknext.standin.StandInPayout.addEarning(user, "ORD-0901", 45.0, now - 2 * day);
        com.norvalia.tracknext.standin.StandInPayout.addEarning(user, "ORD-0902", 30.5, now - 3_600_000L);
        com.norvalia.tracknext.standin.StandInPayout.addEarning(user, "ORD-0801", 60.0, now - 8 * day);
        com.norvalia.tracknext.standin.StandInPayout.addBonusEarned(user, "Weekend rush", 25.0, now - day);
        com.norvalia.tracknext.standin.StandInPayout.addActiveBonus(user, "Twenty orders", 12.0, now - 3 * day, now + 4 * day,
                java.util.Arrays.asList(new kotlin.Triple<>(10.0, 20.0, 50.0), new kotlin.Triple<>(20.0, 0.0, 120.0)),
                java.util.Collections.singletonMap("weight", "5"));
    }

    /** Create order: the client's accounts (customers), its branch and its create-order form. */
    private static void seedScanning() {
        com.norvalia.tracknext.standin.StandInCreateOrder.addAccount(1, "ACC-10", "Harbor Cafe", "12 Quay Road", "Portside", "+1 555 0110");
        com.norvalia.tracknext.standin.StandInCreateOrder.addAccount(1, "ACC-11", "Harbor Books", "3 Quay Road", "Portside", "+1 555 0111");
        com.norvalia.tracknext.standin.StandInCreateOrder.addBranch(1, "Harbor Branch", "Portside");
        com.norvalia.tracknext.standin.StandInCreateOrder.setOrderForm(com.norvalia.tracknext.standin.StandInCreateOrder.orderForm());
        // -Dtracknext.ondemand: the client works on the on-demand model (the on-demand create form), with a vendor's branch and its areas.
        if (System.getProperty("tracknext.ondemand") != null) com.norvalia.tracknext.standin.StandInServiceAreas.setOnDemand(1);
        com.norvalia.tracknext.standin.StandInServiceAreas.addServiceArea(1, "Acme Foods", "Quay Branch", "North Quay");
        com.norvalia.tracknext.standin.StandInServiceAreas.addServiceArea(1, "Acme Foods", "Quay Branch", "South Quay");
        // Order scan: the client's manifest MAN-7 with two orders, and an order of its own, waiting for an associate.
        com.norvalia.tracknext.standin.StandInOrderScan.addOrder(1, "ORD-6001", "Cedar Market", "14 Cedar Road", "MAN-7");
        com.norvalia.tracknext.standin.StandInOrderScan.addOrder(1, "ORD-6002", "Cedar Market", "16 Cedar Road", "MAN-7");
        com.norvalia.tracknext.standin.StandInOrderScan.addOrder(1, "ORD-6003", "Dock Kiosk", "2 Pier Street");
    }

    /** The delivery life cycle: the current orders carry the fields the DLC screen reads; the client asks no location check at checkout. */
    private static void seedDlc(String user) throws org.json.JSONException {
        // The client has its customers confirm a check-in with the OTP sent to their phone; -Dtracknext.otp: ORD-1001's
        // customer has a phone, so its check-in asks for the OTP.
        StandInServer.setClientProperty(1, "OTP_VERIFICATION", "Y");
        for (com.norvalia.tracknext.standin.StandInOrders.Order order : com.norvalia.tracknext.standin.StandInOrders.orders) {
            if (System.getProperty("tracknext.otp") != null && order.getOrderNo().equals("ORD-1001")) {
                order.getFields().put("sendVerificationCd", true);
                order.getFields().put("nodeMobileNumbers", new org.json.JSONArray().put("+1 555 0177"));
            }
            // -Dtracknext.payments: ORD-1001's customer has a phone (ten digits, as the payment link asks), where the link goes.
            if (System.getProperty("tracknext.payments") != null && order.getOrderNo().equals("ORD-1001"))
                order.getFields().put("nodeMobileNumbers", new org.json.JSONArray().put("5550100177"));
        }
        // The client's check-in form at its stops (a step of the DLC): who took the goods.
        org.json.JSONObject receivedBy = new org.json.JSONObject().put("id", "receivedBy").put("label", "Received by").put("fieldName", "receivedBy")
                .put("fieldType", "text").put("labelKey", "text").put("permission", true).put("editable", true).put("fieldSequence", 1).put("showLabel", true)
                .put("required", true).put("validation", new org.json.JSONObject().put("required", new org.json.JSONObject().put("args", "true").put("message", "Received by is required")));
        com.norvalia.tracknext.standin.StandInForms.addForm("F-CI", "CHECKIN_AFTER", "Arrival check", new org.json.JSONArray().put(
                new org.json.JSONObject().put("label", "Arrival").put("fields", new org.json.JSONObject().put("receivedBy", receivedBy))), true, "DELIVER", "", "DELIVER");
        // The same check-in form at its pickups (a form is defined for one page: the pickup's DLC looks it up for PICKUP).
        com.norvalia.tracknext.standin.StandInForms.addForm("F-CIP", "CHECKIN_AFTER", "Arrival check", new org.json.JSONArray().put(
                new org.json.JSONObject().put("label", "Arrival").put("fields", new org.json.JSONObject().put("receivedBy", receivedBy))), true, "PICKUP", "", "PICKUP");
        for (com.norvalia.tracknext.standin.StandInOrders.Order order : com.norvalia.tracknext.standin.StandInOrders.orders) {
            if (order.getUserName().equals(user) && order.getStatus().equals("NOTDISPATCHED")) com.norvalia.tracknext.standin.StandInDlc.prepare(order);
        }
        StandInServer.setClientProperty(1, "CHECKISCORRECTLOCATION", "N");
        // ORD-1001 is paid in cash on delivery: 45.50 to collect (the DLC's cash payment).
        for (com.norvalia.tracknext.standin.StandInOrders.Order order : com.norvalia.tracknext.standin.StandInOrders.ordersOf(user, java.util.Collections.singleton("NOTDISPATCHED")))
            if (order.getOrderNo().equals("ORD-1001")) com.norvalia.tracknext.standin.StandInDlc.prepare(order, "COD", 45.5);
        // A reason for cash other than the amount to collect.
        com.norvalia.tracknext.standin.StandInOffers.addReason("PAYMENTREASON", "SHORT_CHANGE", "Customer paid less");
        // A reason not to deliver (the checkout's Not delivered).
        com.norvalia.tracknext.standin.StandInOffers.addReason("NOTDELIVERED", "CUSTOMER_ABSENT", "Customer not at home");
        // ORD-1001 and ORD-1002 are picked up and on their way (bulk deliver takes only such orders).
        for (com.norvalia.tracknext.standin.StandInOrders.Order order : com.norvalia.tracknext.standin.StandInOrders.orders)
            if (order.getUserName().equals(user) && order.getOrderNo().matches("ORD-100[12]")) com.norvalia.tracknext.standin.StandInDlc.pickedUp(order);
        // -Dtracknext.pickup: a pickup at Mill Bakery on the way (in transit, as the load screen takes it), ORD-1003, with a crate of 2 units to load, and a reason not to pick up.
        if (System.getProperty("tracknext.pickup") != null) {
            com.norvalia.tracknext.standin.StandInDlc.addCrate(com.norvalia.tracknext.standin.StandInDlc.prepare(
                    com.norvalia.tracknext.standin.StandInOrders.addOrder(user, "ORD-1003", "INTRANSIT", "PICKUPLOCATION", "Mill Bakery", "9 Mill Lane", 3)), "CR-81", 2.0);
            com.norvalia.tracknext.standin.StandInOffers.addReason("NOTPICKEDUP", "SHOP_CLOSED", "Shop closed");
        }
        // Each of the user's stops says whether it may be delivered (picked up) in part: these may not.
        for (com.norvalia.tracknext.standin.StandInOrders.Order order : com.norvalia.tracknext.standin.StandInOrders.orders)
            if (order.getUserName().equals(user)) order.getFields().putIfAbsent("isPartialDeliveryAllowedFl", "N");
    }

    /** -Dtracknext.crates: ORD-1001 carries two crates to unload (its AWB number is scanned), worth its 45.50 together, and may be delivered in part, with a reason for it. */
    private static void seedCrates() {
        if (System.getProperty("tracknext.crates") == null) return;
        com.norvalia.tracknext.standin.StandInOffers.addReason("PARTIALDELIVERY", "CRATE_REFUSED", "Customer refused a crate");
        for (com.norvalia.tracknext.standin.StandInOrders.Order order : com.norvalia.tracknext.standin.StandInOrders.orders) if (order.getOrderNo().equals("ORD-1001")) {
            com.norvalia.tracknext.standin.StandInDlc.addCrate(order, "CR-11", 1.0, 25.5);
            com.norvalia.tracknext.standin.StandInDlc.addCrate(order, "CR-12", 1.0, 20.0);
            order.getFields().put("isPartialDeliveryAllowedFl", "Y");
            order.getFields().put("awbNumber", "AWB-1001");
        }
    }

    /** The user's language, the notifications the user received (notification history) and a consent form waiting for the user. */
    private static void seedMore(String user) throws org.json.JSONException {
        // The user's language (the settings screen shows it, with the order loading sequence).
        StandInServer.addLanguage("BASELANGUAGE", "en", "English");
        StandInServer.addLanguage("BASELANGUAGE", "es", "Español");
        // A few of the client's Spanish labels (the drawer's and bottom bar's entries, Settings' own texts), which the
        // app loads when the user switches to Español.
        String[][] spanish = {{"Orders", "Pedidos"}, {"MAP", "Mapa"}, {"Inbox", "Buzón"}, {"On_Break", "En descanso"}, {"Sign_out", "Cerrar sesión"},
                {"Settings", "Ajustes"}, {"Language", "Idioma"}, {"change_password", "Cambiar contraseña"}, {"notification_preferences", "Preferencias de notificación"}};
        for (String[] label : spanish) StandInServer.setLabel("es", label[0], label[1]);
        com.norvalia.tracknext.standin.StandInMore.addNotification(user, "COMMENT_CHAT", null, "Ops Anna: Call me when free", "operations", 7, null, 2, "WEBUSER", "Ops Anna");
        com.norvalia.tracknext.standin.StandInMore.addNotification(user, "UPDATEORDER", "DELIVERED", "ORD-0901 was delivered to Birch Bakery", "orderAndTripStatus", 0, "ORD-0901 is delivered", 60, null, null);
        // A consent form waiting for the user (one required field), and the push that asked for it.
        org.json.JSONObject field = new org.json.JSONObject().put("id", "fullName").put("label", "Full name").put("fieldName", "fullName")
                .put("fieldType", "text").put("labelKey", "text").put("permission", true).put("editable", true).put("required", true)
                .put("fieldSequence", 1).put("showLabel", true).put("validation", new org.json.JSONObject().put("required",
                        new org.json.JSONObject().put("args", "true").put("message", "Full name is required")));
        com.norvalia.tracknext.standin.StandInMore.addConsentForm(user, 31, "Night delivery consent", new org.json.JSONArray().put(
                new org.json.JSONObject().put("label", "I agree to deliver after 22:00").put("fields", new org.json.JSONObject().put("fullName", field))));
        com.norvalia.tracknext.standin.StandInMore.addNotification(user, "CONSENT", "PENDING", "Please answer: Night delivery consent", "compliance", 31, null, 30, null, null);
        com.norvalia.tracknext.standin.StandInMore.addNotification(user, "BONUSCOMPLETED", null, "You reached this week's bonus", "paymentAndPerformance", 0, "Bonus reached", 60 * 24 * 3, null, null);
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int step;
    private String lastLink;
    private android.widget.Toast lastToast;
    private final java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
    private final java.util.Map<Activity, Runnable> answers = new java.util.HashMap<>();

    @Test
    public void run() throws Exception {
        // The user allows what the app asks for (location, phone state, camera, notifications, photos).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_ADVERTISE, android.Manifest.permission.BLUETOOTH_CONNECT);
        // The phone has a back camera, and a photo in its gallery (the proof of delivery's gallery pick).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera", true);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (java.io.OutputStream photo = new java.io.FileOutputStream(new java.io.File(pictures, "front_door.png"))) {
            android.graphics.Bitmap door = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
            door.eraseColor(android.graphics.Color.BLUE);
            door.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, photo);
        }
        // The installed app carries the Play services version in its manifest, as the library's manifest adds it to a
        // built app (the scanner checks it).
        android.content.pm.ApplicationInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        if (installed.metaData == null) installed.metaData = new android.os.Bundle();
        installed.metaData.putInt("com.google.android.gms.version", com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Frames come at the screen's pace of the clock (every 16 ms) rather than at once: a screen that animates
        // without end (the scanner's scan line) lets the steps go on.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The chat sign-in account the app derives for the runner's user exists, as for a returning user.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat._0@northwind.example", "YOUR_CHAT_PASSWORD");
        // The inbox's realtime database is the one in the app's class loader: the server's copy here writes into it
        // (main()'s copy keeps the messages' history, which the app asks for over HTTP).
        String user = System.getProperty("tracknext.user", "driver1");
        addUser(user, System.getProperty("tracknext.password", "secret1"), "Dana Reyes");
        postInbox(user);
        // The messages the server posts later (a message the user sends) go into it too.
        ClassLoader.getSystemClassLoader().loadClass("com.norvalia.tracknext.standin.StandInInbox").getField("inboxWriter").set(null,
                (java.util.function.BiConsumer<String, java.util.Map<String, Object>>) (node, message) -> com.google.firebase.database.FirebaseDatabase.getInstance().getReference(node).setValue(message));
        // The help screen's videos and app links, in the realtime database the app reads them from (for every client).
        com.google.firebase.database.DatabaseReference help = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("helper");
        help.child("video").child("-1").child("v1").setValue("{\"title\":\"Starting a trip\",\"description\":\"From the dashboard to the first stop\",\"videoUrl\":\"https://videos.example/start-trip.mp4\",\"isNew\":1}");
        help.child("applink").child("-1").child("a1").setValue("{\"title\":\"Delivery guide\",\"description\":\"The delivery steps in brief\",\"videoUrl\":\"https://guide.example/delivery\"}");
        // The client's leaderboard (client 1; the user is its first account, id 1).
        com.google.firebase.database.DatabaseReference board = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("leaderboard/triggers/1");
        String[][] rows = {{"1", "Dana Reyes", "Harbor hub", "42.5"}, {"2", "Maya Lin", "Harbor hub", "57"}, {"3", "Omar Diaz", "Elm hub", "38"}, {"4", "Lee Park", "Elm hub", "21"}};
        for (String[] row : rows) {
            board.child("dm" + row[0]).setValue(new java.util.HashMap<>(java.util.Map.of("userId", Long.parseLong(row[0]), "deliveryMediumName", row[1],
                    "distributionCenter", row[2], "score", Double.parseDouble(row[3]), "dm_image_url", "NOT_AVAILABLE")));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The phone has booted with the app installed: Android sends the app's receivers its boot broadcast (the app
        // schedules its location job there).
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        start(new Intent(launch).setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            show();
        }
    }

    private void act(String line) {
        String[] parts = line.split("\\s+", 3);
        View root = screen();
        switch (parts[0]) {
            case "tap":
                View target = find(root, line.substring(4).trim());
                if (target == null) throw new IllegalArgumentException("no view " + line.substring(4).trim());
                // A row of a list (a dialog's choices) is tapped as the list's item.
                if (target.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                } else target.performClick();
                break;
            case "press":
                // A long press (the finger held) on the view with that id name or text.
                View held = find(root, line.substring(5).trim());
                if (held == null) throw new IllegalArgumentException("no view " + line.substring(5).trim());
                held.performLongClick();
                break;
            case "type":
                View field = find(root, parts[1]);
                if (!(field instanceof TextView)) throw new IllegalArgumentException("no field " + parts[1]);
                ((TextView) field).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                else stack.peek().get().onBackPressed();
                break;
            case "link":
                // The user opens a link with the app, as Android resolves it: the one given, or the last one sent.
                String url = line.length() > 4 ? line.substring(4).trim() : lastLink;
                if (url == null) throw new IllegalArgumentException("no link sent yet");
                Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
                ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
                if (handler == null) throw new IllegalArgumentException("no screen opens " + view.getData());
                try {
                    start(view.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "slide":
                // A finger drags the view (a slider's knob) from its start across the screen, and lifts.
                View knob = find(root, parts.length > 1 ? parts[1] : "");
                if (knob == null) throw new IllegalArgumentException("no view " + (parts.length > 1 ? parts[1] : ""));
                long t = android.os.SystemClock.uptimeMillis();
                float far = root.getWidth();
                knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0));
                knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, far, 1f, 0));
                knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, far, 1f, 0));
                break;
            case "scan":
                // The user touches and holds the screen's middle (the camera's view) while holding the code before the
                // camera (its barcode detector stand-in), then lifts.
                long at = android.os.SystemClock.uptimeMillis();
                float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                boolean seen = com.google.android.gms.vision.barcode.BarcodeDetector.putBeforeCamera(line.substring(4).trim());
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_UP, x, y, 0));
                if (!seen) throw new IllegalStateException("no camera open");
                break;
            case "pull":
                // A finger pulls the refreshable list down from its top and lets go: it refreshes, as the pulled
                // layout tells its listener.
                View pulled = find(root, parts.length > 1 ? parts[1] : "");
                if (!(pulled instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) throw new IllegalArgumentException("no refreshable view " + (parts.length > 1 ? parts[1] : ""));
                try {
                    java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
                    listener.setAccessible(true);
                    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) pulled).setRefreshing(true);
                    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pulled)).onRefresh();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "scroll":
                // A finger scrolls the view (a list, the drawer's menu) on by one screen.
                View list = find(root, parts.length > 1 ? parts[1] : "");
                if (list == null) throw new IllegalArgumentException("no view " + (parts.length > 1 ? parts[1] : ""));
                list.scrollBy(0, list.getHeight());
                break;
            case "wait":
                // Real time for the app's network calls and background work, with the main looper (and its clock) running
                // at the pace of real time, so that a message is seen for as long as it shows.
                long end = System.currentTimeMillis() + 1000L * (parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    runDueJobs();
                    runOfflineSync();
                    try { Thread.sleep(100); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                }
                break;
            default:
                throw new IllegalArgumentException("steps: tap ID|TEXT, press ID|TEXT, type ID TEXT, slide ID, scroll ID, back, link [URL], scan CODE, wait SECONDS, quit");
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Lets the main looper run (delays up to a second included, as the splash screen's, but not past a shown message's
     * time), then follows started and finished activities.
     */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            runDueJobs();
            runOfflineSync();
            Activity top = stack.peek().get();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // Started for a result: remember the request, to answer it when the started activity finishes.
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                if (top.isFinishing()) {
                    if (stopped(top)) stack.pop().destroy();
                    else stack.pop().pause().stop().destroy();
                    // Started for a result, it answers the one that asked when that one comes back, as Android does.
                    Intent asked = requests.remove(top);
                    if (asked != null && !stack.isEmpty()) answers.put(stack.peek().get(),
                            () -> shadowOf(stack.peek().get()).receiveResult(asked, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent()));
                } else stack.peek().pause().stop();
                // Android closes what finishAffinity() closes (every activity below: the app's share the task and its
                // affinity), and what the start's flags close: NEW_TASK with CLEAR_TASK the whole task, CLEAR_TOP the
                // activities above the latest instance of the started one, and that instance too unless SINGLE_TOP
                // keeps it for the intent.
                int flags = next.getFlags(), closing = 0, at = 0;
                boolean kept = false;
                if (((AffinityShadow) org.robolectric.shadow.api.Shadow.extract(top)).finishedAffinity
                        || (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) closing = stack.size();
                else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) for (ActivityController<? extends Activity> open : stack) {
                    at++;
                    if (open.get().getClass().getName().equals(next.getComponent().getClassName())) {
                        kept = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
                        closing = kept ? at - 1 : at;
                        break;
                    }
                }
                for (; closing > 0; closing--) close(stack.pop());
                if (kept) {
                    stack.peek().newIntent(next).restart().start().resume();
                    continue;
                }
                start(next);
                if (forResult != null) requests.put(stack.peek().get(), forResult.intent);
                continue;
            }
            if (top.isFinishing()) {
                if (stopped(top)) stack.pop().destroy();
                else stack.pop().pause().stop().destroy();
                // finishAffinity() closes every activity below too.
                if (((AffinityShadow) org.robolectric.shadow.api.Shadow.extract(top)).finishedAffinity) while (!stack.isEmpty()) close(stack.pop());
                Intent request = requests.remove(top);
                if (!stack.isEmpty()) {
                    // The finished activity's result goes to the one that started it for a result.
                    if (request != null) shadowOf(stack.peek().get()).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    Runnable answer = answers.remove(stack.peek().get());
                    if (answer != null) answer.run();
                    // Android resumes no activity that finishes on the result (it closes in the next round).
                    if (!stack.peek().get().isFinishing()) stack.peek().restart().start().resume();
                }
                continue;
            }
            return;
        }
    }

    /** The offline sync (DataSyncService) runs as Android runs it when the app starts it: one instance until it stops. */
    private void runOfflineSync() {
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (!com.norvalia.tracknext.service.dataSync.DataSyncService.class.getName().equals(service.getComponent().getClassName())) continue;
            if (offlineSync == null || shadowOf(offlineSync.get()).isStoppedBySelf()) {
                offlineSync = Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService.class, service).create();
            }
            offlineSync.withIntent(service).startCommand(0, ++offlineSyncStarts);
        }
    }

    /** Android closes an activity it leaves behind (below the top): destroyed, with no result to give or take. */
    private void close(ActivityController<? extends Activity> closed) {
        if (stopped(closed.get())) closed.destroy();
        else closed.pause().stop().destroy();
        requests.remove(closed.get());
        answers.remove(closed.get());
    }

    /** An activity already stopped (one that finished on a result, or below one that closed its task). */
    private static boolean stopped(Activity activity) {
        return activity instanceof androidx.lifecycle.LifecycleOwner
                && !((androidx.lifecycle.LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /**
     * The app's scheduled jobs (JobScheduler) run as Android runs them once due: a periodic job without a flex window is
     * due as soon as it is scheduled (Android puts it on its pending list at once) and again a period after its last
     * run. The app's location job schedules itself anew each time it runs, so it runs again, but not back to back:
     * Android's rate limit for an app's jobs is kept here as one run of a job in 3 seconds.
     */
    private void runDueJobs() {
        long now = android.os.SystemClock.elapsedRealtime();
        for (android.app.job.JobInfo job : RuntimeEnvironment.getApplication().getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs()) {
            Long last = jobRuns.get(job.getId());
            boolean due = last == null || jobsRun.get(job.getId()) != job || now - last >= job.getIntervalMillis();
            if (!due || last != null && now - last < 3000) continue;
            jobRuns.put(job.getId(), now);
            jobsRun.put(job.getId(), job);
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(job.getService().getClassName());
                org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = Robolectric.buildService(type).create();
                ((android.app.job.JobService) service.get()).onStartJob(parameters(job));
                service.destroy();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The parameters Android hands a job's run: its id and extras (the rest empty). */
    private static android.app.job.JobParameters parameters(android.app.job.JobInfo job) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> made = java.util.Arrays.stream(android.app.job.JobParameters.class.getDeclaredConstructors())
                .max(java.util.Comparator.comparingInt(java.lang.reflect.Constructor::getParameterCount)).get();
        Class<?>[] types = made.getParameterTypes();
        Object[] values = new Object[types.length];
        boolean id = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) { values[i] = id ? 0 : job.getId(); id = true; }
            else if (types[i] == boolean.class) values[i] = false;
            else if (types[i] == long.class) values[i] = 0L;
            else if (types[i] == android.os.PersistableBundle.class) values[i] = job.getExtras();
            else if (types[i] == android.os.Bundle.class) values[i] = job.getTransientExtras();
        }
        made.setAccessible(true);
        return (android.app.job.JobParameters) made.newInstance(values);
    }

    private final java.util.Map<Integer, Long> jobRuns = new java.util.HashMap<>();
    private final java.util.Map<Integer, android.app.job.JobInfo> jobsRun = new java.util.HashMap<>();

    private org.robolectric.android.controller.ServiceController<com.norvalia.tracknext.service.dataSync.DataSyncService> offlineSync;
    private int offlineSyncStarts;

    private View screen() {
        // A shown popup (a field's suggestions, the toolbar's overflow menu) is above the screen.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) return popup.getContentView().getRootView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return stack.peek().get().getWindow().getDecorView();
    }

    private void show() throws Exception {
        settle();
        if (!stack.isEmpty()) slideDrawers(stack.peek().get().getWindow().getDecorView());
        // The stand-in runs outside Robolectric's class loader: ask the copy that main() started.
        String sent = (String) ClassLoader.getSystemClassLoader().loadClass("com.norvalia.tracknext.standin.StandInGates")
                .getMethod("sentLink", String.class).invoke(null, System.getProperty("tracknext.user", "driver1"));
        if (sent != null && !sent.equals(lastLink)) System.out.println("== link sent to the user's phone: " + (lastLink = sent));
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        View root = screen();
        System.out.println("== " + stack.peek().get().getClass().getSimpleName()
                + (root != stack.peek().get().getWindow().getDecorView() ? " (dialog)" : ""));
        print(root);
        // A toast shown since the last step (the scanner tells an unknown code so).
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("== toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", step++, stack.peek().get().getClass().getSimpleName()));
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- " + png.getPath());
    }

    /** Lets an opening or closing drawer slide, frame by frame as the screen would draw it. */
    private static void slideDrawers(View root) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            computeDrawerScroll(root);
        }
    }

    private static void computeDrawerScroll(View view) {
        if (view instanceof androidx.drawerlayout.widget.DrawerLayout) view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeDrawerScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    private void print(View view) {
        if (!view.isShown() || offPage(view)) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() != View.NO_ID ? "#" + idName(view) + " " : "";
            // a password field shows its masked text
            CharSequence shown = text.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod
                    ? text.getTransformationMethod().getTransformation(text.getText(), text) : text.getText();
            if (text.getText().length() > 0) System.out.println(id + shown);
            else if (view instanceof EditText && text.getHint() != null) System.out.println(id + "[" + text.getHint() + "]");
            else if (view instanceof EditText) System.out.println(id + "[ ]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!covered((ViewGroup) view, i)) print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A child that a sibling drawn after it hides whole behind its opaque background (the screen doesn't show it). */
    private static boolean covered(ViewGroup parent, int index) {
        View child = parent.getChildAt(index);
        android.graphics.Rect area = new android.graphics.Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View over = parent.getChildAt(i);
            if (over.getVisibility() == View.VISIBLE && over.getBackground() != null
                    && over.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                    && new android.graphics.Rect(over.getLeft(), over.getTop(), over.getRight(), over.getBottom()).contains(area)) return true;
        }
        return false;
    }

    /** A pager's page other than the one it shows (pages are kept beside it, off the screen). */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof androidx.viewpager.widget.ViewPager)) return false;
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view.getParent();
        return view.getLeft() != pager.getPaddingLeft() + pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
    }

    private static String idName(View view) {
        if ((view.getId() >>> 24) == 0) return String.valueOf(view.getId()); // an id the code gave, no resource's
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /**
     * A view by its id name, else the shown view whose text (or, for a button without one, description) is the given text;
     * "KEY #N" is the N-th such view from the top (a list's N-th row's action).
     */
    private static View find(View view, String key) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+) #(\\d+)").matcher(key);
        return nth.matches() ? find(view, nth.group(1), new int[] {Integer.parseInt(nth.group(2)) - 1}) : find(view, key, new int[] {0});
    }

    /** The view find() names, passing over the first skip[0] matches. */
    private static View find(View view, String key, int[] skip) {
        if (!view.isShown() || offPage(view)) return null;
        boolean named = view.getId() != View.NO_ID && key.equals(idName(view))
                || view.getContentDescription() != null && key.equalsIgnoreCase(view.getContentDescription().toString().trim());
        boolean text = view instanceof TextView && key.equalsIgnoreCase(((TextView) view).getText().toString().trim());
        if ((named || text) && skip[0]-- > 0) return null;
        if (named) return view;
        if (text) {
            // The nearest view that listens for clicks or is a list's row, else the nearest clickable one.
            for (View listening = view; listening != null; listening = listening.getParent() instanceof View ? (View) listening.getParent() : null) {
                if (listening.hasOnClickListeners() || listening.getParent() instanceof android.widget.AdapterView) return listening;
            }
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), key, skip);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
