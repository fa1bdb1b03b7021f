/*
 * Runs a card payment or a sales-history lookup through an external mPOS app, using shipment,
 * customer, amount and event-type extras from the launching intent. After a connecting animation
 * and a 3000 ms delay, an event type of "collect" sends a payment request and "verify" sends a
 * sales-history request through ThirdPartyIntegration. The mPOS app's reply arrives as a new
 * intent, which handlePaymentResult turns into TransactionDetails. returnPaymentResult then hands
 * the details back to the caller as JSON with result code 2670 or 2680. The requestSent flag
 * survives recreation through the saved-state bundle, so the delayed request is not sent twice.
 * Each request, result and exception is appended to APICallLogs.txt.
 */
package com.norvalia.tracknext.cimb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService;
import com.norvalia.tracknext.ui.custom.RippleBackground;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import my.com.softspace.SSMobileThirdPartyIntegration.RecurringPaymentVO;
import androidx.core.content.ContextCompat;
import unnamed.TypefaceHelper;
import unnamed.DateUtils2;
import com.google.gson.Gson;
import unnamed.CrashReporter;
import unnamed.CommonUtility;
import my.com.softspace.SSMobileThirdPartyIntegration.ThirdPartyIntegration;
import unnamed.Logger5;
import my.com.softspace.SSMobileThirdPartyIntegration.PaymentRequest;
import my.com.softspace.SSMobileThirdPartyIntegration.TransactionDetails;

/**
 * Implementing ThirdPartyCallback lets the library report whether the mPOS app could be launched,
 * through onLaunchFailed and onLaunchSuccess.
 */
public class CIMBPaymentActivity extends InjectedActivity implements ThirdPartyIntegration.ThirdPartyCallback{

	private static final String TAG = CIMBPaymentActivity.class.getSimpleName();
	private static final String ALLOWED_CHARACTERS ="0123456789qwertyuiopasdfghjklzxcvbnm";
	/**
	 * Set only when a result has status code "100" and a non-null approval code.
	 */
	private String approvedTrxReferenceNo = "";
	private int selectedActionType = 0;

	/**
	 * These default to empty strings and change only when the matching extra is present, so later
	 * equalsIgnoreCase calls on strEventType have a receiver even without extras.
	 */
	private String strBranchID = "";
	private String strCustName = "";
	private String strCustMobile = "";
	private String strCIMB_PlugNPayEdtAmount = "";
	private String strEventType = "";
	private String strReferenceId = "";
	/**
	 * Stays 0 when the extra is missing and is then used as-is in the request reference number.
	 */
	private long shipmentId = 0L;
	/**
	 * True once a request has been dispatched for this screen; it is restored from saved state so
	 * a recreated activity does not send again.
	 */
	private boolean requestSent = false;

	/**
	 * These fields are filled by CIMBPaymentActivity_ViewBinding when ButterKnife.bind runs, and
	 * are null before that.
	 */
	@BindView(R.id.ll_paymentGateway)
	LinearLayout ll_paymentGateway;
	@BindView(R.id.rippleBg)
	RippleBackground rippleBg;
	@BindView(R.id.imgBluetooth)
	ImageView imgBluetooth;
	@BindView(R.id.tvStatus)
	TextView tvStatus;
	@BindView(R.id.rl_paymentGateway)
	RelativeLayout rl_paymentGateway;
	private Unbinder unbinder;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_cimb);
		Logger5.log(TAG, "Open_"+TAG);

		Intent intent = getIntent();
		if(intent != null) {
			if (intent.hasExtra("shipmentId")) {
				shipmentId = intent.getLongExtra("shipmentId",0L);
			}
			if (intent.hasExtra("strBranchID")) {
				strBranchID = intent.getStringExtra("strBranchID");
			}
			if (intent.hasExtra("strCustName")) {
				strCustName = intent.getStringExtra("strCustName");
			}
			if (intent.hasExtra("strCustMobile")) {
				strCustMobile = intent.getStringExtra("strCustMobile");
			}
			if (intent.hasExtra("strCIMB_PlugNPayAmount")) {
				strCIMB_PlugNPayEdtAmount = intent.getStringExtra("strCIMB_PlugNPayAmount");
			}
			if (intent.hasExtra("strEventType")) {
				strEventType = intent.getStringExtra("strEventType");
			}
		}

		Logger5.log(TAG, "CIMB_PlugNPay_FinalData: strCIMB_PlugNPayEdtAmount = " + strCIMB_PlugNPayEdtAmount+",    shipmentId= " + String.valueOf(shipmentId)+",   strBranchID="+strBranchID+",  strCustName="+strCustName+",  strCustMobile= "+strCustMobile+",  strEventType= "+strEventType);
		// Binding must come after setContentView so the views exist, and before setPayOnOff, which
		// uses the bound views.
		unbinder = ButterKnife.bind(this);


		setPayOnOff("On");
		Logger5.log(TAG, "GoTo_CIMB_App");
		// On first creation the bundle is null, so the flag starts false; after recreation it
		// takes the saved value.
		requestSent = bundle != null && bundle.getBoolean("requestSent", false);

		// The Handler is created on the main thread, so the posted runnable already runs there;
		// the 3000 ms delay leaves the connecting animation visible before the mPOS app opens.
		android.os.Handler handler = new android.os.Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Skips the send if one already happened before recreation, or if the
						// activity is closing by the time the delay ends.
						if (requestSent || CIMBPaymentActivity.this.isFinishing() || CIMBPaymentActivity.this.isDestroyed()) {
							return;
						}
						// The flag is set before dispatch and is set even when the event type
						// matches neither branch, so that case sends nothing and never retries.
						requestSent = true;
						if (CIMBPaymentActivity.this.strEventType.equalsIgnoreCase("collect")){
							CIMBPaymentActivity.this.startPaymentRequest();

						}else if (CIMBPaymentActivity.this.strEventType.equalsIgnoreCase("verify")){
							CIMBPaymentActivity.this.startVerifyRequest();
						}

					}
				});
			}
		}, 3000);


	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the flag so the delayed send in onCreate can tell a recreated activity from a
		// fresh one.
		outState.putBoolean("requestSent", requestSent);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent replaces the stored intent, so later getIntent calls see the mPOS reply
		// instead of the launch intent.
		setIntent(intent);
		handlePaymentResult();
	}

	/**
	 * Builds a payment request for the amount string exactly as it was passed in, in MYR, with the
	 * mPOS app told to return to this app's package.
	 */
	public void startPaymentRequest(){
		PaymentRequest paymentRequest = new PaymentRequest();
		paymentRequest.setMposUrl("com.cimb.plugnpay");
		paymentRequest.setReturnUrl("com.norvalia.tracknext");
		paymentRequest.setCurrency("MYR");
		paymentRequest.setAmount(strCIMB_PlugNPayEdtAmount);
		paymentRequest.setMposAutoLogout(false);
		paymentRequest.setReturnIntentName("com.norvalia.tracknext.integration");
		paymentRequest.setActionType(PaymentRequest.ActionType.ActionTypePayment);
		paymentRequest.setIntegrationType(PaymentRequest.IntegrationType.IntegrationTypeNormal);
		// The reference is the shipment id, an underscore, then the timestamp divided by 1000
		// using integer division; for example, shipmentId 512 and timestamp 1234567 give
		// "512_1234".
		strReferenceId=String.valueOf(shipmentId) +"_"+String.valueOf((DateUtils2.getCurrentTimestamp()/1000));
		paymentRequest.setReferenceNo(strReferenceId);
		// The library is initialized right before each send, on this activity.
		ThirdPartyIntegration.initialize(this);

		try {
			// The log line is written before sendRequest, so the attempt is recorded even if the
			// send throws.
			String sendDataString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : CIMB_PlugNPayApiCall_requestCIMBPlugNPay: CIMB_mPOS_data: MposUrl= "+"com.cimb.plugnpay"+",   ReturnUrl= "+"com.norvalia.tracknext"+",  Currency= "+"MYR"+",  Amount= "+strCIMB_PlugNPayEdtAmount+",  ReferenceNo= "+strReferenceId+",  MposAutoLogout = "+"false"+",  ReturnIntentName= "+"com.norvalia.tracknext"+".integration,  ActionType= "+"ActionTypePayment"+",  IntegrationType= "+"IntegrationTypeNormal";
			NorvaLiaLocationService.Companion.appendLog(CIMBPaymentActivity.this, sendDataString, "APICallLogs.txt");

			Logger5.log(TAG, "CIMB_requestObject = "+sendDataString);
			ThirdPartyIntegration.sendRequest(this, paymentRequest);
		}
		catch (Exception e){
			// Any exception from logging or sending ends up here and is shown as a missing-app
			// dialog; the activity stays open with the connecting animation running.
			CrashReporter.getInstance().recordException(e);
			CrashReporter.getInstance().log("Exception Thrown in CIMB payment request : "+e.getMessage());
			new AlertDialog.Builder(this)
					.setTitle("mPOS App Not Found")
					.setMessage("The mPOS App is not installed. Please install first only can integrate to send data.")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					})
					.show();
		}

	}

	/**
	 * Called from onNewIntent when the mPOS app replies; the overlay is hidden 500 ms later
	 * whatever the outcome.
	 */
	public void handlePaymentResult() {
		setPayOnOff("Off");

		try {
			TransactionDetails details = ThirdPartyIntegration.getResult(this);


			// Holds only the status code and reference number for the log, or the word "null" when
			// the library returned no details.
			String json = details != null ? "StatusCode=" + details.getStatusCode() + ", ReferenceNo=" + details.getReferenceNo() : "null";
			String sendDataString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : CIMB_PlugNPayApiCall result from ThirdPartyIntegration : " + json;
			NorvaLiaLocationService.Companion.appendLog(CIMBPaymentActivity.this, sendDataString, "APICallLogs.txt");

			if (details != null) {
				// Builds a readable field list; optional QR, recurring, refund and receipt fields
				// are appended only when present, and the reference number always comes last
				// without a trailing separator.
				StringBuilder paymentResultStringBuilder = new StringBuilder();
				paymentResultStringBuilder.append("StatusCode=").append(details.getStatusCode()).append(", ");
				paymentResultStringBuilder.append("StatusMessage=").append(details.getStatusMessage()).append(", ");
				paymentResultStringBuilder.append("ApprovalCode=").append(details.getApprovalCode()).append(", ");
				paymentResultStringBuilder.append("CardType=").append(details.getCardType()).append(", ");
				paymentResultStringBuilder.append("CardNo=").append(details.getCardNo()).append(", ");
				paymentResultStringBuilder.append("CardHolderName=").append(details.getCardHolderName()).append(", ");
				paymentResultStringBuilder.append("ActionType=").append(details.getActionType()).append(", ");
				paymentResultStringBuilder.append("TransactionNo=").append(details.getTransactionID()).append(", ");
				if (details.getQrID() != null) {
					paymentResultStringBuilder.append("QrID=").append(details.getQrID()).append(", ");
				}
				if (details.getQrType() != null) {
					paymentResultStringBuilder.append("QRType=").append(details.getQrType()).append(", ");
				}
				if (details.getQrOriID() != null) {
					paymentResultStringBuilder.append("QrOriID=").append(details.getQrOriID()).append(", ");
				}
				if (details.getRppID() != null) {
					paymentResultStringBuilder.append("RppID=").append(details.getRppID()).append(", ");
				}
				if (details.getRppOriID() != null) {
					paymentResultStringBuilder.append("RppOriID=").append(details.getRppOriID()).append(", ");
				}
				if (details.getRefundReferenceNo() != null) {
					paymentResultStringBuilder.append("Refund Ref.No=").append(details.getRefundReferenceNo()).append(", ");
				}
				// Recurring fields need both the recurring object and its duration; the frequency
				// id is mapped through RecurringPaymentVO.Frequency.fromId.
				if (details.getThirdPartyRecurringPaymentVO() != null && details.getThirdPartyRecurringPaymentVO().getDuration() != null) {
					paymentResultStringBuilder.append("Duration=").append(details.getThirdPartyRecurringPaymentVO().getDuration()).append(", ");
					paymentResultStringBuilder.append("Frequency=").append(RecurringPaymentVO.Frequency.fromId(details.getThirdPartyRecurringPaymentVO().getFrequencyId())).append(", ");
					paymentResultStringBuilder.append("ReferenceId=").append(details.getThirdPartyRecurringPaymentVO().getReferenceId()).append(", ");
				}
				if (details.getCustomField() != null && details.getCustomField().size() > 0) {
					if (details.getCustomField().get("receipt_url") != null) {
						try {
							// The receipt URL is URL-decoded as UTF-8; if decoding fails, only
							// that field is left out.
							String receiptUrl = URLDecoder.decode((String) details.getCustomField().get("receipt_url"), "utf-8");
							paymentResultStringBuilder.append("ReceiptURL=").append(receiptUrl).append(", ");
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
					}
				}
				paymentResultStringBuilder.append("ReferenceNo=").append(details.getReferenceNo());

				// Passes the details to returnPaymentResult, which sets the activity result and
				// calls finishActivityDown before the approval check below runs.
				returnPaymentResult(details);

				// A null status code throws at this point and lands in the outer catch, after the
				// result has already been returned.
				if (details.getStatusCode().equalsIgnoreCase("100") && details.getApprovalCode() != null) {
					approvedTrxReferenceNo = details.getReferenceNo();
				}
			} else {
				// With no details, the caller receives RESULT_CANCELED and no data.
				setResult(RESULT_CANCELED);
				CommonUtility.finishActivityDown(CIMBPaymentActivity.this);
			}
		}
		catch (Exception e){
			// The exception is recorded and logged, but no result is set and the activity is not
			// closed here.
			CrashReporter.getInstance().recordException(e);
			CrashReporter.getInstance().log("Exception Thrown in CIMB payment result processing : "+e.getMessage());
			String sendDataString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : CIMB_PlugNPayApiCall_result_Exception : "+e.getMessage();
			NorvaLiaLocationService.Companion.appendLog(CIMBPaymentActivity.this, sendDataString, "APICallLogs.txt");
		}

	}

	/**
	 * Serializes the whole TransactionDetails with Gson under the key "CIMB_PLUG_N_PAY", so the
	 * caller must parse that JSON and tell the two flows apart by result code.
	 */
	public final void returnPaymentResult(TransactionDetails transactionDetails) {
		Logger5.log(TAG, "goToPaymentFragmentScreen_WithResult_OKOK");
		String json = new Gson() .toJson(transactionDetails);
		String sendDataString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : CIMB_PlugNPayApiCall_resultFromCIMBPlugNPay: StatusCode="+transactionDetails.getStatusCode()+", ReferenceNo="+transactionDetails.getReferenceNo()+",  shipmentId: "+shipmentId+",  Amount = "+strCIMB_PlugNPayEdtAmount+",   strBranchID="+strBranchID+",  strEventType= "+strEventType;
		NorvaLiaLocationService.Companion.appendLog(CIMBPaymentActivity.this, sendDataString, "APICallLogs.txt");

		Intent intent = new Intent();
		intent.putExtra("CIMB_PLUG_N_PAY", json);
		// "collect" gives result code 2670 and "verify" gives 2680; any other event type finishes
		// with no result set by this method.
		if (strEventType.equalsIgnoreCase("collect")){
			this.setResult(2670, intent);
		}else if (strEventType.equalsIgnoreCase("verify")){
			this.setResult(2680, intent);
		}

		CommonUtility.finishActivityDown(CIMBPaymentActivity.this);
	}

	/**
	 * Asks the mPOS app for its sales history using SSO integration; it sends no amount or
	 * currency, and the reference is the bare shipment id without the timestamp suffix used for
	 * payments.
	 */
	public void startVerifyRequest() {

		PaymentRequest paymentRequest = new PaymentRequest();
		paymentRequest.setMposUrl("com.cimb.plugnpay");
		paymentRequest.setReturnUrl("com.norvalia.tracknext");
		paymentRequest.setMposAutoLogout(false);
		paymentRequest.setReturnIntentName("com.norvalia.tracknext" + ".integration");
		paymentRequest.setActionType(PaymentRequest.ActionType.ActionTypeSalesHistory);
		paymentRequest.setIntegrationType(PaymentRequest.IntegrationType.IntegrationTypeSSO);
		paymentRequest.setReferenceNo(String.valueOf(shipmentId));
		ThirdPartyIntegration.initialize(this);
		try {
			String sendDataString = DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : CIMB_PlugNPayVerifyApiCall_resultFromCIMBPlugNPay: CIMB_mPOS_data: MposUrl= "+"com.cimb.plugnpay"+",   ReturnUrl= "+"com.norvalia.tracknext"+",  MposAutoLogout = "+"false"+",  ReturnIntentName= "+"com.norvalia.tracknext"+".integration,  ActionType= "+"ActionTypeSalesHistory"+",  IntegrationType= "+"IntegrationTypeSSO";
			NorvaLiaLocationService.Companion.appendLog(CIMBPaymentActivity.this, sendDataString, "APICallLogs.txt");
			ThirdPartyIntegration.sendRequest(this, paymentRequest);
		}
		catch (Exception e){
			CrashReporter.getInstance().recordException(e);
			CrashReporter.getInstance().log("Exception Thrown in CIMB verify request : "+e.getMessage());
			new AlertDialog.Builder(this)
					.setTitle("mPOS App Not Found")
					.setMessage("The mPOS App is not installed. Please install first only can integrate to send data.")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					})
					.show();
		}
	}


	@Override
	public void onLaunchFailed(Exception exception) {
		Logger5.log(TAG, "Failed_Launch_MPOS_App");
	}

	@Override
	public void onLaunchSuccess() {
		Logger5.log(TAG, "Success_Launch_MPOS_App");
	}




	/**
	 * Posting through runOnUiThread lets this be called from any thread.
	 */
	public final void setStatusText(final String text){
		CIMBPaymentActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tvStatus.setText(text);
			}
		});
	}

	/**
	 * "On" in any letter case shows the overlay, starts the ripple only if it is not already
	 * running, and sets the icon, typeface and connecting text; any other value hides the overlay
	 * after 500 ms.
	 */
	public void setPayOnOff(String payOnOff) {
		Logger5.log(TAG, "payOnOff: "+payOnOff);
		if (payOnOff.equalsIgnoreCase("On")){
			Logger5.log(TAG, "payOnOff_condition: "+payOnOff);
			rl_paymentGateway.setVisibility(View.VISIBLE);
			if(!rippleBg.isRippleAnimationRunning()){
				rippleBg.startRippleAnimation();
			}
			imgBluetooth.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bluetooth));
			TypefaceHelper typefaceHelper = new TypefaceHelper(this);
			tvStatus.setTypeface(typefaceHelper.getTypeface());
			setStatusText(getString(R.string.connecting));
		}else {
			Logger5.log(TAG, "payOnOff_condition: "+payOnOff);
			// The 500 ms delay keeps the overlay on screen briefly before it is hidden and the
			// ripple stops.
			android.os.Handler handler = new android.os.Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							rl_paymentGateway.setVisibility(View.GONE);
							rippleBg.stopRippleAnimation();
						}
					});
				}
			}, 500);
		}
	}

}
