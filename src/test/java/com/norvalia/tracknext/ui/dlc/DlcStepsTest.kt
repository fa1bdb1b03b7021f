package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobileconnectors.s3.transferutility.LocalS3
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInForms
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInDlcSteps
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.dlc.epod.fragmentEpod.EpodFragment
import com.norvalia.tracknext.ui.dlc.epod.gallery.GalleryActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivity
import com.norvalia.tracknext.ui.dlc.epod.preview.EpodPreviewActivityCamera2
import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.CurrentOrderFragment
import unnamed.NorvaLiaConstants

/** The DLC's proof photos, e-sign before checkout and the check-in OTP, from a current order's Checkin, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcStepsTest {

    /** driver1 with [accesses], a phone with a back camera, one current order to deliver (ORD-7). */
    private fun order(vararg accesses: String): StandInOrders.Order {
        DashboardSteps.setUp(*accesses)
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.hardware.camera", true)
        ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo())
        return StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "First stop"))
    }

    /** The current order's details from its row, then Checkin: the details screen, once its check-in button shows. */
    private fun details(pull: Boolean = false): OrderDetailsTabActivity {
        val dashboard = DashboardSteps.openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single().requireView()
        val list = current.findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount == 1 }
        if (pull) {
            // the list pulled down once the dashboard has the client's forms: the stop's forms come with its orders
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val refresh = current.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            waitFor { list.childCount == 1 }
        }
        list.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        DlcSteps.slideToCheckIn(details)
        return details
    }

    /** The DLC screen's controller: the user leaving it and coming back. */
    private lateinit var dlcController: org.robolectric.android.controller.ActivityController<DLCActivity>

    private fun dlc(details: OrderDetailsTabActivity): DLCActivity {
        var intent: Intent? = null
        waitFor { intent = intent ?: shadowOf(details).nextStartedActivity; intent != null }
        dlcController = Robolectric.buildActivity(DLCActivity::class.java, intent).setup()
        val dlc = dlcController.get()
        waitFor { dlc.items != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dlc
    }

    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** A photo taken with the camera opens in the preview; its caption is kept and Done uploads it to the S3 stand-in. */
    @Test
    fun photoTakenIsPreviewedWithItsCaptionAndUploaded() {
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        order("EPOD")
        val dlc = dlc(details())
        dlc.findViewById<View>(R.id.iv_camera_l).performClick()
        val camera = next(dlc, EpodPreviewActivityCamera2::class.java)
        camera.findViewById<View>(R.id.button_capture).performClick()
        val preview = next(camera, EpodPreviewActivity::class.java)
        val photo = File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PODImage").listFiles()!!.single()
        val caption = preview.findViewById<EditText>(R.id.et_caption)
        assertTrue(caption.isShown)
        caption.setText("Left with the porter")
        preview.findViewById<View>(R.id.tv_done).performClick()
        assertTrue(preview.isFinishing)
        // The upload waits for the network: the phone's network comes up, with internet.
        val connectivity = preview.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(connectivity.activeNetwork!!)
            it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
        }
        val uploaded = LocalS3.file(preview.getString(R.string.aws_bucket), NorvaLiaConstants.POD_IMAGE_PATH + photo.name)
        waitFor { uploaded.exists() }
        assertTrue(uploaded.exists())
    }

    /** A capture already upright (0 degrees, as the phone's back camera gives here) still encodes after the rotation step. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun uprightCaptureStillEncodes() {
        val jpeg = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val upright = EpodPreviewActivity.rotateBitmap(android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size), 0)
        assertTrue(upright.compress(Bitmap.CompressFormat.JPEG, 90, java.io.ByteArrayOutputStream()))
    }

    /** From the gallery: the phone's photo picked and kept opens in the preview, and the step has its proof. */
    @Test
    fun photoPickedFromTheGalleryIsPreviewed() {
        order("EPOD")
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(folder, "door.png").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dlc = dlc(details())
        dlc.findViewById<View>(R.id.iv_gallery_l).performClick()
        val empty = next(dlc, EpodPreviewActivity::class.java)
        val gallery = next(empty, GalleryActivity::class.java)
        val grid = gallery.findViewById<GridView>(R.id.gv_images)
        shadowOf(grid).populateItems()
        grid.getChildAt(0).findViewById<View>(R.id.thumb_imageview).performClick()
        gallery.findViewById<View>(R.id.bt_GalleryOk).performClick()
        val preview = next(gallery, EpodPreviewActivity::class.java)
        assertTrue(preview.findViewById<View>(R.id.imagePreview).isShown)
        assertTrue(preview.findViewById<View>(R.id.et_caption).isShown)
    }

    /** With the e-sign saved, Delivered at checkout goes straight on (no "processes remaining" question) and opens the dashboard. */
    @Test
    fun signedStopChecksOutWithoutPendingSteps() {
        order("ESIGN")
        val dlc = dlc(details())
        sign(dlc)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dlc.findViewById<View>(R.id.ib_skip).performClick()
        deliveredGoesOn(dlc)
    }

    /** The e-sign is no proof photo: with it saved, the Epod step, shown afresh, still offers Camera and Gallery. */
    @Test
    fun epodStepStillAsksForAPhotoAfterTheESign() {
        order("ESIGN", "EPOD")
        val dlc = dlc(details())
        sign(dlc)
        // the user leaves the DLC (the camera, another app) and comes back: its steps show afresh
        dlcController.pause().resume()
        dlc.selectTab(dlc.items.indexOfFirst { it.entityType == "EPOD" })
        val epod = dlc.supportFragmentManager.fragments.filterIsInstance<EpodFragment>().single().requireView()
        assertTrue(epod.findViewById<View>(R.id.iv_camera_l).isShown)
        assertFalse(epod.findViewById<View>(R.id.gv_preview).isShown)
    }

    /** Signs on the e-sign pad and saves the e-sign step. */
    private fun sign(dlc: DLCActivity) {
        dlc.findViewById<View>(R.id.rl_signature_clickable).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        val pad = Robolectric.buildActivity(EsignPadActivity::class.java, request.intent).setup().get()
        val board = pad.findViewById<View>(R.id.signature_pad)
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 200f, android.view.MotionEvent.ACTION_UP to 300f))
            board.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, 40f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        pad.findViewById<View>(R.id.bt_save).performClick()
        shadowOf(dlc).receiveResult(request.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        dlc.findViewById<View>(R.id.bt_save).performClick()
        waitFor { dlc.items.single { it.entityType == "ESIGN" }.status == 1 }
    }

    /** Delivered on the shown checkout step: no "processes remaining" question, and the dashboard opens. */
    private fun deliveredGoesOn(dlc: DLCActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dlc.findViewById<View>(R.id.btn_completed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val asked = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { DashboardSteps.texts(it.window!!.decorView) }.orEmpty()
        assertFalse(asked.toString(), asked.any { it.startsWith("Some of the processes are remaining") })
        val started = generateSequence { shadowOf(dlc).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(asked.toString() + started, DashboardActivity::class.java.name in started)
    }

    /** The stop's form (a check-in form the client defines) is a step of the DLC: filled and sent, it reaches the stand-in and checkout finds it done. */
    @Test
    fun stopFormIsFilledAndSentInTheDlc() {
        val order = order()
        val field = org.json.JSONObject().put("id", "receivedBy").put("label", "Received by").put("fieldName", "receivedBy")
            .put("fieldType", "text").put("labelKey", "text").put("permission", true).put("editable", true).put("fieldSequence", 1).put("showLabel", true)
            .put("required", true).put("validation", org.json.JSONObject().put("required", org.json.JSONObject().put("args", "true").put("message", "Received by is required")))
        StandInForms.addForm("F-CI", "CHECKIN_AFTER", "Arrival check", org.json.JSONArray().put(org.json.JSONObject().put("label", "Arrival").put("fields", org.json.JSONObject().put("receivedBy", field))), pageName = "DELIVER")
        val dlc = dlc(details(pull = true))
        assertEquals("FORM", dlc.items.first().entityType)
        fun edit(view: View?): EditText? = view as? EditText ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        val receivedBy = { edit(dlc.findViewById<View>(R.id.ll_dynamic_view)?.findViewWithTag<View>("receivedBy")) }
        waitFor { receivedBy() != null }
        receivedBy()!!.setText("Tom Reed")
        dlc.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { StandInForms.submittedValues("ORDERS", order.shipmentDetailsId, "F-CI", "CHECKIN_AFTER") != null }
        val sent = StandInForms.submittedValues("ORDERS", order.shipmentDetailsId, "F-CI", "CHECKIN_AFTER")!!
        assertEquals("Tom Reed", sent.getJSONObject(0).getString("value"))
        // sent, the form is done: the checkout (its tab) lists nothing pending and Delivered goes on
        dlc.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).let { it.getTabAt(it.tabCount - 1)!!.view.performClick() }
        deliveredGoesOn(dlc)
    }

    /** Check-in with the customer's OTP: a wrong one is refused in the dialog, the one the stand-in sent opens the DLC. */
    @Test
    fun checkInAsksTheCustomersOtp() {
        val order = order("OTP_AT_DELIVER_CHECKIN")
        StandInServer.setClientProperty(4, "OTP_VERIFICATION", "Y")
        order.fields["sendVerificationCd"] = true
        order.fields["nodeMobileNumbers"] = org.json.JSONArray().put("+1 555 0177")
        val details = details()
        waitFor { StandInDlcSteps.sent.containsKey(order.shipmentDetailsId) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        fun enter(otp: String) {
            listOf(R.id.edt_one, R.id.edt_two, R.id.edt_three, R.id.edt_four).forEachIndexed { i, id ->
                dialog.findViewById<EditText>(id).setText(otp.substring(i, i + 1))
            }
            dialog.findViewById<View>(R.id.verify_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val otp = StandInDlcSteps.sent[order.shipmentDetailsId]!!
        enter(if (otp == "0000") "1111" else "0000")
        assertTrue(dialog.findViewById<View>(R.id.rl_incorrect_otp).isShown)
        assertNull(shadowOf(details).nextStartedActivity)
        enter(otp)
        assertFalse(dialog.isShowing)
        assertEquals(1, dlc(details).items.count { it.entityType == "Check_Out" })
    }
}
