package com.norvalia.tracknext.ui.cashDeposit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FileUploadInfo
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInCash
import com.norvalia.tracknext.standin.StandInRelay
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.login.LoginPresenter
import org.robolectric.shadows.ShadowDialog
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity
import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity
import com.norvalia.tracknext.ui.cashDeposit.transactionDetails.TransactionDetailsActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity
import android.graphics.Bitmap
import android.os.Environment
import android.widget.GridView
import com.amazonaws.mobileconnectors.s3.transferutility.LocalS3
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The cash screens a user opens from the dashboard's drawer (Payment history), against the stand-in's ledger. */
@RunWith(RobolectricTestRunner::class)
class CashDepositTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp("CASH_TRANSACTION", "ALLOW_CASH_FLOW")
        StandInCash.addCollected("driver1", "ORD-0901", 120.0, System.currentTimeMillis() - 86_400_000L)
        StandInCash.addCollected("driver1", "ORD-0902", 80.5, System.currentTimeMillis() - 3_600_000L)
    }

    /** The screen [from] started last, started as the app starts it. */
    private fun <T : Activity> start(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T = start(from, type).get()

    /** Logs in and opens the drawer's Payment history, waiting for its ledger rows. */
    private fun openPaymentHistory(rows: Int): PaymentHistoryActivity {
        val dashboard = openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_cash_deposit, 0)
        history = start(dashboard, PaymentHistoryActivity::class.java)
        return waitForRows(rows)
    }

    private lateinit var history: ActivityController<PaymentHistoryActivity>

    /** Waits for the payment history's ledger to hold [rows] rows, and lays them out. */
    private fun waitForRows(rows: Int): PaymentHistoryActivity {
        val list = history.get().findViewById<RecyclerView>(R.id.rv_transactionHistory)
        waitFor { (list.adapter?.itemCount ?: 0) >= rows }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return history.get()
    }

    @Test
    fun paymentHistoryShowsOutstandingCashAndTheLedgerNewestFirst() {
        val history = openPaymentHistory(2)
        assertEquals("200.50", history.findViewById<android.widget.TextView>(R.id.tv_pendingAmountValue).text.toString())
        val rows = texts(history.findViewById(R.id.rv_transactionHistory))
        assertEquals("ORD-0902", rows[0])
        assertTrue(rows.toString(), rows.contains("+ ₹80.50") && rows.contains("+ ₹120.00"))
    }

    @Test
    fun aLedgerRowOpensItsTransactionDetails() {
        val history = openPaymentHistory(2)
        val list = history.findViewById<RecyclerView>(R.id.rv_transactionHistory)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = next(history, TransactionDetailsActivity::class.java)
        val amount = details.findViewById<android.widget.TextView>(R.id.tv_Amount_Label_Value)
        waitFor { amount.text.isNotEmpty() }
        assertEquals("₹120.00", amount.text.toString())
        assertEquals("ORD-0901", details.findViewById<android.widget.TextView>(R.id.tv_transactionID_Value).text.toString())
        assertEquals("Cash Collection", details.findViewById<android.widget.TextView>(R.id.tv_category_Value).text.toString())
    }

    /** From the payment history's add button: the new transaction screen with the form the stand-in defines. */
    private fun openNewTransaction(form: JSONArray = StandInCash.depositForm()): CashTransactionActivity {
        StandInCash.setFormStructure("ADD_NEWCASH_TRANSACTION_MOB", form)
        val history = openPaymentHistory(2)
        history.findViewById<View>(R.id.iv_add_transaction).performClick()
        return next(history, CashTransactionActivity::class.java)
    }

    /** Types [amount] into the form's amount field as a user does (focus, type); returns its input layout. */
    private fun enterAmount(cash: CashTransactionActivity, amount: String): TextInputLayout {
        val field = cash.lDynamicView.findViewWithTag<View>("amount")
        val input = field.findViewById<TextInputLayout>(R.id.til_edit_text_view)
        val edit = input.editText!!
        edit.requestFocus()
        edit.setText(amount)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return input
    }

    @Test
    fun aDepositWithItsProofReachesTheServerAndClosesTheScreen() {
        val cash = openNewTransaction()
        assertEquals("200.50", cash.tvPendingAmount.text.toString())
        enterAmount(cash, "200.50")
        val picture = addProof(cash)
        assertTrue(cash.btnSave.isEnabled)
        cash.btnSave.performClick()
        waitFor { cash.isFinishing }
        assertTrue(cash.isFinishing)
        // The camera's picture went up to the S3 stand-in with the deposit.
        assertTrue(LocalS3.file(cash.getString(R.string.aws_bucket), "uploads/cashtransactions/${picture.fileName}").exists())
        val deposit = StandInCash.entries("driver1").last()
        assertEquals("Debit" to 200.5, deposit.transactionType to deposit.amount)
        assertEquals("Branch Deposit", deposit.category)
        assertEquals(0.0, StandInCash.outstanding("driver1"), 0.001)
        // Back on the payment history, the deposit shows on top and nothing is outstanding.
        history.pause().resume()
        val rows = texts(waitForRows(3).findViewById(R.id.rv_transactionHistory))
        assertTrue(rows.toString(), rows.contains("- ₹200.50"))
        assertEquals("0.00", history.get().findViewById<android.widget.TextView>(R.id.tv_pendingAmountValue).text.toString())
    }

    /** A form whose proof has a section of its own shows both sections, and the deposit can be saved. */
    @Test
    fun aFormOfTwoSectionsShowsBothAndCanBeSaved() {
        val fields = StandInCash.depositForm().getJSONObject(0).getJSONObject("fields")
        val proof = JSONObject().put("mediaList", fields.remove("mediaList"))
        val cash = openNewTransaction(JSONArray().put(JSONObject().put("label", "Deposit").put("fields", fields))
            .put(JSONObject().put("label", "Proof").put("fields", proof)))
        enterAmount(cash, "200.50")
        addProof(cash)
        assertTrue(cash.btnSave.isEnabled)
    }

    /** The proof: the form's Camera opens the camera screen, whose shot goes back to the form; returns the picture. */
    private fun addProof(cash: CashTransactionActivity): FileUploadInfo {
        cash.lDynamicView.findViewById<View>(R.id.iv_camera_l).performClick()
        val opened = shadowOf(cash).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(EpodPreviewActivityCamera2::class.java, opened.intent).setup().get()
        camera.findViewById<View>(R.id.button_capture).performClick()
        assertTrue(camera.isFinishing)
        shadowOf(cash).receiveResult(opened.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        @Suppress("UNCHECKED_CAST")
        val picture = (shadowOf(camera).resultIntent.getSerializableExtra("CASH_DEPOSIT_MODE") as ArrayList<FileUploadInfo>).single()
        assertTrue(File(picture.filePath).exists())
        return picture
    }

    /** The proof from the phone's gallery: a photo picked, kept (OK) and confirmed in the preview (Done), which the form reads on its return. */
    private fun addGalleryProof(cash: CashTransactionActivity) {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(folder, "receipt.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        cash.lDynamicView.findViewById<View>(R.id.iv_gallery_l).performClick()
        val opened = shadowOf(cash).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, opened.intent).setup().get()
        val grid = gallery.findViewById<GridView>(R.id.gv_images)
        shadowOf(grid).populateItems()
        grid.getChildAt(0).findViewById<View>(R.id.thumb_imageview).performClick()
        gallery.findViewById<View>(R.id.bt_GalleryOk).performClick()
        val preview = next(gallery, EpodPreviewActivity::class.java)
        preview.findViewById<View>(R.id.tv_done).performClick()
        assertTrue(preview.isFinishing)
        // The gallery's own answer reaches the form when it comes back (the preview handed the photo on).
        shadowOf(cash).receiveResult(opened.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
    }

    @Test
    fun aCashTransferGoesToTheAssociateChosen() {
        sendCashTransfer()
    }

    /** Under the client's own label for Cash Transfer, shown in the form, the transfer still reaches the associate. */
    @Test
    fun aCashTransferUnderTheClientsLabelGoesToTheAssociateChosen() {
        StandInServer.setLabel("Cash Transfer", "Hand over cash")
        assertTrue("Hand over cash" in texts(sendCashTransfer().lDynamicView))
    }

    /** Sends 80 of the 200.50 held to Riya Patel as a cash transfer, as a user does; returns the form. */
    private fun sendCashTransfer(): CashTransactionActivity {
        StandInServer.addAccount("driver2", LoginPresenter.hashPassword("driver2", "secret2"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        StandInRelay.addAssociate("driver2", "Riya Patel")
        val cash = openNewTransaction()
        // Cash Transfer, offered with ALLOW_CASH_FLOW, then the associate field opens the associate list.
        cash.onDropdownClick("transactionCategory")
        val categories = ShadowDialog.getLatestDialog()
        val list = categories.findViewById<android.widget.ListView>(R.id.lv_TransactionCategory)
        list.performItemClick(null, 2, 0L)
        categories.findViewById<View>(R.id.category_confirm_button).performClick()
        cash.onDropdownClick("selectDeliveryAssociate")
        val associates = start(cash, com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity::class.java).get()
        ShadowDialog.getLatestDialog()?.dismiss()
        val rows = associates.findViewById<RecyclerView>(R.id.rv_deliveryBoy)
        waitFor { "Riya Patel" in texts(rows) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Riya Patel" in texts(it) }.performClick()
        shadowOf(cash).receiveResult(shadowOf(cash).nextStartedActivityForResult?.intent ?: Intent(), shadowOf(associates).resultCode,
            shadowOf(associates).resultIntent)
        enterAmount(cash, "80")
        addGalleryProof(cash)
        assertTrue(cash.btnSave.isEnabled)
        cash.btnSave.performClick()
        waitFor { cash.isFinishing }
        val transfer = StandInCash.transfers.single()
        assertEquals(StandInServer.account("driver2")!!.userId.toLong() to 80.0, transfer.toDeliveryMediumId to transfer.amount)
        assertEquals(120.5, StandInCash.outstanding("driver1"), 0.001)
        return cash
    }

    @Test
    fun anAmountAboveWhatIsHeldIsRefusedAndSaveStaysOff() {
        val cash = openNewTransaction()
        val input = enterAmount(cash, "300")
        assertEquals("Max value of Amount cannot be more than 200.50", input.error.toString())
        assertFalse(cash.btnSave.isEnabled)
        // Back within what is held, the error goes.
        enterAmount(cash, "200.50")
        assertEquals(null, input.error)
    }

    @Test
    fun aWholeAmountShownWithItsDecimalsIsTakenWhenTheFormSetsNoAmountPattern() {
        val form = StandInCash.depositForm()
        form.getJSONObject(0).getJSONObject("fields").getJSONObject("amount").getJSONObject("validation").remove("pattern")
        val cash = openNewTransaction(form)
        val input = enterAmount(cash, "120")
        // Leaving the field shows the amount with its decimals.
        input.editText!!.clearFocus()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("₹120.00", input.editText!!.text.toString())
        assertEquals(null, input.error)
    }
}
