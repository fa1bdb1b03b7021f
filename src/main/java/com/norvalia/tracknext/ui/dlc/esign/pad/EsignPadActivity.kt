/*
 * Captures a handwritten signature for a shipment and returns it to the calling screen. onCreate
 * copies the shipment extras into the presenter, then initViews binds the views and wires the
 * pad's listener, and the pad is attached to the presenter. Signing toggles the Done button
 * through the presenter. Done asks the presenter to submit, and the sendResult view callback sets
 * result code 111 and finishes. Reset clears the pad, and cancel finishes without setting a
 * result.
 */
package com.norvalia.tracknext.ui.dlc.esign.pad

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.custom.signaturePad.SignaturePad

import javax.inject.Inject

import unnamed.AnalyticsUtility
import unnamed.CommonUtility
import unnamed.CrashReporter
import unnamed.EsignPadBaseActivity
import unnamed.EsignPadPresenter
import unnamed.EsignPadView
import unnamed.LabelsRepository
import androidx.appcompat.app.AppCompatDelegate
import unnamed.Logger
import unnamed.SnackbarHelper

class EsignPadActivity : EsignPadBaseActivity(), EsignPadView {
    /**
     * Runs at construction, before onCreate inflates any layout, so vector drawables referenced
     * from resources can load on older platforms.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
    @Inject
    lateinit var presenter: EsignPadPresenter

    @Inject
    lateinit var analyticsUtility: AnalyticsUtility

    @Inject
    lateinit var labelsRepository: LabelsRepository

    /**
     * parentLayout is lateinit and bound in initViews, so a message shown before that would throw
     * UninitializedPropertyAccessException.
     */
    override fun showMessage(message: String, messageType: SnackbarHelper.MessageType, duration: Int) {
        SnackbarHelper.make(this@EsignPadActivity, parentLayout, message, messageType, SnackbarHelper.MessagePosition.BOTTOM, duration).show()
    }

    @BindView(R.id.signaturePad)
    lateinit var mSignaturePad: SignaturePad
    @BindView(R.id.btDone)
    lateinit var bt_done: Button
    @BindView(R.id.b_refreshImage)
    lateinit var b_refreshImage: ImageView
    @BindView(R.id.ib_cancel)
    lateinit var ib_cancel: ImageView
    @BindView(R.id.parentLayout)
    lateinit var parentLayout: RelativeLayout
    @BindView(R.id.tvTooltip)
    lateinit var tv_tooltip: TextView

    private var customPaint: Paint? = null

    private var shipmentId: Long = 0
    private var shipmentLocationId: Long = 0
    private var orderNo: String? = null
    private var triggerFrom: String? = null

    private val _tag = EsignPadActivity::class.java.simpleName

    /**
     * Must run after setContentView, since ButterKnife.bind fills the lateinit views from the
     * inflated layout.
     */
    fun initViews() {
        ButterKnife.bind(this)
        bt_done.text = CommonUtility.getLocalizedString("Done", getString(R.string.Done), labelsRepository)
        tv_tooltip.text = CommonUtility.getLocalizedString("sign_here", getString(R.string.sign_here), labelsRepository)
        mSignaturePad.setContextForActivity(this)
        customPaint = Paint()
        customPaint?.let {
            it.isAntiAlias = true
            it.isDither = true
            it.color = Color.WHITE
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.strokeWidth = 12f
        }
        // The pad's state drives the Done button: a signature enables it, clearing disables it,
        // and the first stroke hides the tooltip.
        mSignaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                presenter.setDoneEnabled(true)
            }

            override fun onUnsigned() {
                presenter.setDoneEnabled(false)
            }

            override fun onStartSigning() {
                tv_tooltip.visibility = View.GONE
            }
        })
    }

    /**
     * If setResult throws, the esign extra is logged and both exceptions are recorded. The
     * activity finishes either way, leaving whatever result was last set.
     */
    override fun sendResult(requestCode: Int, data: Intent) {
        try {
            setResult(111, data)
        } catch (e: Exception) {
            try {
                CrashReporter.getInstance().log("" + data.getStringExtra("esign"))
            } catch (e1: Exception) {
                CrashReporter.getInstance().recordException(e1)
            }
            CrashReporter.getInstance().recordException(e)
        }
        CommonUtility.finishActivityWithStay(this@EsignPadActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_esign_pad)
        Logger.log(_tag, "Open_$_tag")
        val intent = intent
        // Nothing reaches the presenter unless shipmentId is present. When it is, the FROM extra
        // must also be present, or the !! below throws.
        if (intent != null && intent.hasExtra("shipmentId")) {
            shipmentId = intent.getLongExtra("shipmentId", 0)
            shipmentLocationId = intent.getLongExtra("shipmentLocationId", 0L)
            orderNo = intent.getStringExtra("orderNo")
            triggerFrom = intent.getStringExtra("FROM")
            presenter.setFormKey(intent.getStringExtra("FORM_KEY"))
            if (intent.hasExtra("imageKey")) {
                presenter.loadImage(intent.getStringExtra("imageKey")!!)
            }
            // From the consent-details screen (matched ignoring case), the key pairs the shipment
            // with the order number; otherwise it pairs the shipment with the location. For
            // shipmentId 42, orderNo A7 gives 42_A7, and shipmentLocationId 5 gives 42_5.
            if (intent.hasExtra("FROM_SCREEN") && intent.getStringExtra("FROM_SCREEN") != null && intent.getStringExtra("FROM_SCREEN").equals("CONSENT_DETAILS", true)) {
                presenter.setSignatureKey(shipmentId.toString() + "_" + orderNo, intent.getStringExtra("FROM")!!)
            } else {
                presenter.setSignatureKey(shipmentId.toString() + "_" + shipmentLocationId, intent.getStringExtra("FROM")!!)
            }
            orderNo?.let {
                presenter.setOrderNo(it)
            }
            triggerFrom?.let {
                presenter.setTriggerFrom(it)
            }
        }
        // Views are bound here, after the presenter has its keys, and the pad can be attached only
        // once it is bound.
        initViews()
        if (mSignaturePad != null) {
            presenter.attachSignaturePad(mSignaturePad)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        customPaint = null
        // Clears the paint reference and asks the runtime to run pending finalizers and collect
        // garbage.
        System.runFinalization()
        Runtime.getRuntime().gc()
    }

    @OnClick(R.id.btDone)
    fun onDoneClick() {
        analyticsUtility.logEvent("Signature_Pad_Done")
        presenter.submitSignature()
    }

    /**
     * Restores the empty state: blank pad, tooltip shown, Done disabled.
     */
    @OnClick(R.id.b_refreshImage)
    fun onRefreshClick() {
        analyticsUtility.logEvent("Signature_Reset")
        mSignaturePad.clear()
        tv_tooltip.visibility = View.VISIBLE
        presenter.setDoneEnabled(false)
    }

    /**
     * Finishes without calling setResult here, so unless sendResult ran earlier the caller
     * receives RESULT_CANCELED.
     */
    @OnClick(R.id.ib_cancel)
    fun onClearClick() {
        analyticsUtility.logEvent("Signature_Pad_Closed")
        presenter.setDoneEnabled(false)
        CommonUtility.finishActivityWithStay(this@EsignPadActivity)
    }

    /**
     * Logged on every resume, including returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent("screen_view", CommonUtility.createScreenBundle("Signature Pad", this))
    }
}
