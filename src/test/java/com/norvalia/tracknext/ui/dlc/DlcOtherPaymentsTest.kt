package com.norvalia.tracknext.ui.dlc

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import com.eze.api.EzeAPI
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.norvalia.tracknext.R
import com.norvalia.tracknext.cimb.CIMBPaymentActivity
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInPaymentLink
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingItem
import com.norvalia.tracknext.ui.custom.ezetap.EzetapCardSaleTransactionView
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import java.net.URL
import my.com.softspace.SSMobileThirdPartyIntegration.ThirdPartyIntegration
import my.com.softspace.SSMobileThirdPartyIntegration.TransactionDetails
import java.time.Duration
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The DLC payment step's other ways to pay (card, payment link, QR code) through the terminal stand-ins, which answer not paid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcOtherPaymentsTest {

    /** The payment step of a cash-on-delivery order whose customer has [phone], with card, link and QR offered through [terminal]. */
    private fun paymentStep(terminal: String, phone: String = "5550100177", vararg more: String): DLCActivity {
        DashboardSteps.setUp("UNLOAD", "CASH_COLLECTED", "CARD_ON_DELIVERY", "PAYMENT_LINK", "Ezetap_QR_Code", "CARD_AUTO_PAYMENT", terminal, *more)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        EzeAPI.reset()
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        val order = StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "First stop")
        order.fields["nodeMobileNumbers"] = JSONArray().put(phone)
        StandInDlc.prepare(order, "COD", 45.5)
        val dlc = DlcSteps.checkIn()
        DlcSteps.proceed(dlc)
        waitFor { radios(dlc.window.decorView).size == 4 + more.size / 2 }
        return dlc
    }

    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> if (view.id == R.id.rbPaymentOption) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the payment option whose radio reads [name] and returns its row. */
    private fun option(dlc: DLCActivity, name: String): ExpandingItem {
        val radio = radios(dlc.window.decorView).single { it.text.toString() == name }
        var item: View = radio
        while (item !is ExpandingItem) item = item.parent as View
        if (!item.isExpanded) radio.performClick()
        return item
    }

    /** Runs the screen the payment step started for its answer ([screen]'s class) and hands that answer back; returns the screen. */
    private fun <T : Activity> answer(dlc: DLCActivity, screen: Class<T>): T {
        val request = shadowOf(dlc).nextStartedActivityForResult
        assertEquals(screen.name, request.intent.component!!.className)
        val started = Robolectric.buildActivity(screen, request.intent).setup().get()
        waitFor { started.isFinishing }
        shadowOf(dlc).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return started
    }

    private fun shownDialog(): List<String> = DashboardSteps.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Card through the Ezetap terminal: the sale is declined, the step says so, offers the status check and sends nothing. */
    @Test
    fun ezetapCardIsAnsweredNotPaid() {
        val dlc = paymentStep("EZETAP_PAYMENT")
        option(dlc, "Card").findViewById<View>(R.id.btnCardProceed).performClick()
        answer(dlc, EzetapCardSaleTransactionView::class.java)
        assertTrue(shownDialog().contains("Card payment of 45.5 not made"))
        assertEquals("FAILED", EzeAPI.transactions("ORD-7").single().getString("status"))
        assertTrue(StandInDlc.collected.isEmpty())
    }

    /** Payment link: sent to the customer's phone and not paid; its status check says so until the customer pays, then the payment reaches the stand-in. */
    @Test
    fun paymentLinkIsSentAndCheckedUntilPaid() {
        val dlc = paymentStep("EZETAP_PAYMENT")
        option(dlc, "Payment link").findViewById<View>(R.id.btnProceed).performClick()
        answer(dlc, EzetapCardSaleTransactionView::class.java)
        val link = EzeAPI.transactions("ORD-7").single()
        assertEquals("LINK", link.getString("paymentMode"))
        assertEquals("5550100177", link.getString("mobileNo"))
        assertTrue(shownDialog().contains("Payment link sent to 5550100177: not paid yet"))

        option(dlc, "Payment link").findViewById<View>(R.id.btnVerifyPayment).performClick()
        answer(dlc, EzetapCardSaleTransactionView::class.java)
        assertTrue(shownDialog().contains("Payment Failed"))
        assertTrue(StandInDlc.collected.isEmpty())

        EzeAPI.markPaid("ORD-7")
        option(dlc, "Payment link").findViewById<View>(R.id.btnVerifyPayment).performClick()
        answer(dlc, EzetapCardSaleTransactionView::class.java)
        val order = StandInOrders.orders.single()
        waitFor { StandInDlc.collected[order.shipmentLocationId] != null }
        assertEquals(45.5, StandInDlc.collected[order.shipmentLocationId]!!, 0.001)
    }

    /** The link's phone check: a number not of ten digits is refused and no link is sent. */
    @Test
    fun paymentLinkRefusesAPhoneNotOfTenDigits() {
        val dlc = paymentStep("EZETAP_PAYMENT", phone = "+1 555 0177")
        option(dlc, "Payment link").findViewById<View>(R.id.btnProceed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DashboardSteps.texts(dlc.window.decorView).contains("Invalid number"))
        assertTrue(generateSequence { shadowOf(dlc).nextStartedActivity }.none { it.component?.className == EzetapCardSaleTransactionView::class.java.name })
    }

    /** QR code: shown and not paid; collecting again while it waits starts no second QR code and answers not paid. */
    @Test
    fun qrCodeIsShownAndWaitsForPayment() {
        val dlc = paymentStep("EZETAP_PAYMENT")
        option(dlc, "QR code").findViewById<View>(R.id.btnQrProceedQr).performClick()
        answer(dlc, EzetapCardSaleTransactionView::class.java)
        assertTrue(shownDialog().contains("QR code of 45.5 shown to the customer: not paid yet"))

        option(dlc, "QR code").findViewById<View>(R.id.btnQrProceedQr).performClick()
        answer(dlc, EzetapCardSaleTransactionView::class.java)
        assertTrue(shownDialog().contains("Payment Failed"))
        assertEquals("PENDING", EzeAPI.transactions("ORD-7").single().getString("status"))
    }

    /** Card through the SoftSpace/CIMB mPOS app: not paid; the payment status dialog tells it and Try again opens the mPOS app again. */
    @Test
    fun cimbCardIsAnsweredNotPaid() {
        val dlc = paymentStep("CIMB Payment")
        option(dlc, "Card").findViewById<View>(R.id.btnCardProceed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        answer(dlc, CIMBPaymentActivity::class.java)
        assertTrue(shownDialog().contains("Card payment of 45.5 not made"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        assertEquals(CIMBPaymentActivity::class.java.name, shadowOf(dlc).nextStartedActivityForResult.intent.component!!.className)
        assertTrue(StandInDlc.collected.isEmpty())
    }

    /** Card through CIMB answered paid with another stop's reference: the step says the transaction id does not match and shows no success. */
    @Test
    fun cimbCardPaidWithAnotherStopsReferenceSaysSo() {
        val dlc = paymentStep("CIMB Payment")
        ThirdPartyIntegration.setResultForTest(TransactionDetails().apply { statusCode = "100"; approvalCode = "A1"; referenceNo = "OTHER_1" })
        option(dlc, "Card").findViewById<View>(R.id.btnCardProceed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        answer(dlc, CIMBPaymentActivity::class.java)
        assertTrue(DashboardSteps.texts(dlc.window.decorView).contains("TransactionID missmatch error"))
        assertEquals(View.GONE, dlc.findViewById<View>(R.id.rlPaymentSuccess).visibility)
    }

    /** Touch 'n Go through eGHL: Collect opens the provider's page for the amount, not paid; Verify says so; paid, the page's return verifies it. */
    @Test
    fun touchNGoPageIsNotPaidUntilTheCustomerPays() {
        val dlc = paymentStep("EZETAP_PAYMENT", "5550100177", "eGHL Payment", "Touch n Go (E-Wallet)")
        option(dlc, "eGHL").findViewById<View>(R.id.btnTouchNGoPayment).performClick()
        val page = dlc.findViewById<WebView>(R.id.wvTouchNGoPaymentLink)
        waitFor { shadowOf(page).lastLoadedUrl != null }
        assertEquals(View.VISIBLE, dlc.findViewById<View>(R.id.rl_touchNGoPayment).visibility)
        val shown = URL(shadowOf(page).lastLoadedUrl).readText()
        assertTrue(shown.contains("Payment of 45.5") && shown.contains("Not paid"))

        option(dlc, "eGHL").findViewById<View>(R.id.btnTouchNGoVerifyPayment).performClick()
        waitFor { DashboardSteps.texts(dlc.window.decorView).contains("Payment of 45.5 not paid yet") }

        StandInPaymentLink.markPaid("driver1")
        shadowOf(page).webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl + "/done", null)
        waitFor { dlc.findViewById<View>(R.id.rlPaymentSuccess).visibility == View.VISIBLE }
        assertEquals(View.GONE, dlc.findViewById<View>(R.id.rl_touchNGoPayment).visibility)
    }

    /** TrueMoney: the customer's scanned payment code starts a payment of the amount, pending until the customer pays; then Verify confirms it. */
    @Test
    fun trueMoneyCodeIsPendingUntilTheCustomerPays() {
        val dlc = trueMoneyPending()
        option(dlc, "TrueMoney").findViewById<View>(R.id.btnTrueMoneyVerifyPayment).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, dlc.findViewById<View>(R.id.rlPaymentSuccess).visibility)

        StandInPaymentLink.markPaid("driver1")
        option(dlc, "TrueMoney").findViewById<View>(R.id.btnTrueMoneyVerifyPayment).performClick()
        waitFor { dlc.findViewById<View>(R.id.rlPaymentSuccess).visibility == View.VISIBLE }
    }

    /** Back while the payment waits for the customer keeps the step open. */
    @Test
    fun backWhileATrueMoneyPaymentIsPendingKeepsTheStepOpen() {
        val dlc = trueMoneyPending()
        dlc.onBackPressed()
        assertFalse(dlc.isFinishing)
    }

    /** The DLC's payment step after the customer's scanned TrueMoney code 900123 started a payment of the amount. */
    private fun trueMoneyPending(): DLCActivity {
        val dlc = paymentStep("EZETAP_PAYMENT", "5550100177", "TrueMoney Payment", "Scan to collect payment")
        option(dlc, "TrueMoney").findViewById<View>(R.id.btnTrueMoneyScan).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        // the installed app carries the Play services version the scanner checks (as in BarcodeScanTest)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        DlcLoadTest().resetScanner()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, request.intent).setup().get()
        val preview = scanner.findViewById<View>(R.id.preview)
        val at = SystemClock.uptimeMillis()
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(BarcodeDetector.putBeforeCamera("900123"))
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { scanner.isFinishing }
        ShadowChoreographer.reset()
        shadowOf(dlc).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        waitFor { StandInPaymentLink.payments.isNotEmpty() }
        assertEquals("900123", StandInPaymentLink.payments.single().paymentCode)
        assertEquals("45.5", StandInPaymentLink.payments.single().amount)
        return dlc
    }
}
