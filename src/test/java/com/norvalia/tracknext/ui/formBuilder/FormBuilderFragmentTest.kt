/*
 * Tests FormBuilderFragment's trip-start form as TripFormActivity shows it. setUp gets the
 * screen's presenter from the app's own DI graph, signs in driver1 through the presenter's API
 * client, saves the user, and stores each form from the forms endpoint in the presenter's
 * repositories, so the screen finds the form stored locally. The tests then fill fields found by
 * tag and tap submit. They check the local form status through the same presenter, the values the
 * server received for trip 77, the activity's result and the app's log file. waitFor polls with a
 * ten-second deadline.
 */
package com.norvalia.tracknext.ui.formBuilder

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import com.norvalia.tracknext.dataSource.domain.response.LoginResponse
import com.norvalia.tracknext.standin.StandInForms
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity
import com.squareup.moshi.Moshi
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityEntryPoint
import unnamed.ApiError
import unnamed.FormStructureListResponse
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.AppComponentProvider
import unnamed.FormBuilderFragmentInjector

/**
 * The trip-start form the stand-in server defines, shown by FormBuilderFragment in its host TripFormActivity
 * (the app's DI graph throughout), filled and submitted.
 */
@RunWith(RobolectricTestRunner::class)
class FormBuilderFragmentTest {

    /**
     * Set in setUp; the tests read form status through its formStatusRepository.
     */
    private lateinit var presenter: FormBuilderPresenter

    /** One section with a required text field and an optional one, as the server defines custom forms. */
    private fun structure(): JSONArray {
        // A non-null requiredMessage marks the field required and adds validation.required with
        // args "true" and that message. A null one leaves validation as an empty object, so the
        // field is optional.
        fun field(id: String, label: String, sequence: Int, requiredMessage: String?): JSONObject {
            val validation = JSONObject()
            if (requiredMessage != null) validation.put("required", JSONObject().put("args", "true").put("message", requiredMessage))
            return JSONObject().put("id", id).put("label", label).put("fieldName", id).put("fieldType", "text")
                .put("labelKey", "text").put("permission", true).put("editable", true).put("required", requiredMessage != null)
                .put("fieldSequence", sequence).put("showLabel", true).put("validation", validation)
        }
        val fields = JSONObject()
            .put("vehicleCheck", field("vehicleCheck", "Vehicle check", 1, "Vehicle check is required"))
            .put("remarks", field("remarks", "Remarks", 2, null))
        return JSONArray().put(JSONObject().put("label", "before you start").put("fields", fields))
    }

    @Before
    fun setUp() {
        // Location and camera are granted up front, so no screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA)
        StandInServer.start()
        // reset after start clears the accounts and forms left by earlier tests before seeding.
        StandInServer.reset()
        StandInServer.addAccount("driver1", "hash-of-secret", listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        // The form is tied to the TRIPSTART_AFTER event, which is the key the tests later look up
        // in the form status and in the submitted values.
        StandInForms.addForm("F-START", "TRIPSTART_AFTER", "Trip start check", structure())

        // The app's own graph: a fragment component made as ComponentManager makes it, injected into a
        // FormBuilderFragment, gives the presenter with the singletons the screen uses.
        val app = RuntimeEnvironment.getApplication()
        // The casts throw if the application or its component does not implement these entry
        // points.
        val activityComponent = ((app as AppComponentProvider).generatedComponent() as ActivityEntryPoint)
            .activityComponentFactory().create(TripFormActivity())
        // This fragment is never attached; it exists only to receive injection and hand over the
        // presenter.
        val probe = FormBuilderFragment()
        (activityComponent.fragmentComponentFactory().create(probe) as FormBuilderFragmentInjector).inject(probe)
        presenter = probe.formBuilderPresenter as FormBuilderPresenter

        // Signed in through the app's API client and the user kept as the login screen keeps it, then the forms
        // loaded as the dashboard loads them after login.
        val login = call(2, false, ApiUrls.LOGIN_URL, JSONObject().put("userName", "driver1").put("password", "hash-of-secret").toString())
        // The login answer is parsed with Moshi into LoginResponse. data!! fails when the answer
        // carries no user, and saveUser must report success.
        assertTrue(probe.userRepository.saveUser(Moshi.Builder().build().adapter(LoginResponse::class.java).fromJson(login.toString())!!.data!!))
        // Unknown JSON properties are ignored, so extra fields in the forms answer do not fail the
        // parse.
        val forms = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .readValue(call(1, true, ApiUrls.FORMS_URL + "?events=TRIPSTART,TRIPEND", "").toString(), FormStructureListResponse::class.java)
        for (form in forms.data) {
            // The refusal test later expects this row unchanged: formStatus 0 and an empty saved
            // structure, read back with the same leading 0.
            presenter.formStatusRepository.insertFormStatus(FormStatusModel(0, form.sectionName, 0, form.pageName, form.formName,
                form.isMandatory, form.id, "", "", "", form.subClientId, form.orderState, form.serviceType, form.isCustomFormDataExist))
            assertTrue(presenter.formBuilderRepository.saveDynamicStructure(form))
        }
    }

    /** One request through the app's API client; the answer object, or an AssertionError with the ApiError. */
    private fun call(method: Int, session: Boolean, url: String, body: String): JSONObject {
        // Holds either the JSONObject or the ApiError, whichever callback runs; an AtomicReference
        // makes the value visible if the callback runs on another thread.
        val answer = AtomicReference<Any>()
        presenter.apiDataSource.request(method, session, url, body, object : ApiResponseListener {
            override fun onSuccess(`object`: JSONObject) = answer.set(`object`)
            override fun onError(error: ApiError) = answer.set(error)
        })
        // If the ten seconds pass with no answer, the cast below meets null and throws the
        // AssertionError with "null".
        waitFor { answer.get() != null }
        return answer.get() as? JSONObject ?: throw AssertionError("$url: ${answer.get()}")
    }

    private fun waitFor(done: () -> Boolean) {
        // Each round moves the main looper on by 100 ms and sleeps 10 ms of real time for
        // background threads. On timeout it returns silently, so callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun openStartTripForm(): TripFormActivity {
        // Trip 77 is also the id under which the submitted values are looked up with TRIPS.
        val intent = Intent(RuntimeEnvironment.getApplication(), TripFormActivity::class.java)
            .putExtra("requestType", "STARTTRIP").putExtra("shipmentDetailsId", 77L)
        val activity = Robolectric.buildActivity(TripFormActivity::class.java, intent).setup().get()
        // Half a second of looper time lets the fragment build the form's views before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /**
     * EditText is checked before TextView because it is a subclass; an input contributes its hint,
     * not its text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> listOf(view.hint?.toString() ?: "")
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first; the view itself counts, so a match at the root is returned.
     */
    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    /** Taps submit and runs what the tap posts (ButterKnife lets the next tap through only after that). */
    private fun submit(activity: Activity) {
        activity.findViewById<Button>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The tag is the field id from the structure, for example "vehicleCheck".
     */
    private fun fieldOf(activity: Activity, id: String): View =
        activity.findViewById<View>(R.id.ll_dynamic_view).findViewWithTag(id)

    @Test
    fun serverFormIsShownFilledAndSaved() {
        val activity = openStartTripForm()
        val form = activity.findViewById<View>(R.id.ll_dynamic_view)
        // Each label is also read from the TextInputLayout's hint, because that text is not held
        // by a TextView child.
        val shown = texts(form) + listOf(first(fieldOf(activity, "vehicleCheck"), TextInputLayout::class.java)!!.hint.toString(),
            first(fieldOf(activity, "remarks"), TextInputLayout::class.java)!!.hint.toString())
        assertTrue(shown.toString(), shown.any { it.contains("Vehicle check") })
        assertTrue(shown.toString(), shown.any { it.contains("Remarks") })

        // Only the required field is filled, so remarks is expected to be sent as an empty string.
        first(fieldOf(activity, "vehicleCheck"), EditText::class.java)!!.setText("tyres ok")
        submit(activity)
        waitFor { StandInForms.submittedValues("TRIPS", 77L, "F-START", "TRIPSTART_AFTER") != null }

        // Saved on the device (submitted, with its values) and sent to the server; the screen closes with OK.
        val status = presenter.formStatusRepository.getFormStatusModel(0, "TRIPSTART_AFTER")!!
        // 1 after a successful submit, where setUp stored 0.
        assertEquals(1, status.formStatus)
        assertTrue(status.formSavedStructure!!.contains("tyres ok"))
        val sent = StandInForms.submittedValues("TRIPS", 77L, "F-START", "TRIPSTART_AFTER")!!
        val values = (0 until sent.length()).associate { sent.getJSONObject(it).getString("key") to sent.getJSONObject(it).getString("value") }
        assertEquals(mapOf("vehicleCheck" to "tyres ok", "remarks" to ""), values)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The save is logged to the app's own log file.
        val log = File(File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "LNNotes"), "APICallLogs.txt")
        // Matches the exact log line, including the double space after the separator.
        assertTrue(log.readText(), log.readText().contains("FormBuilderFragment :-  saveFormData  formName Trip start check arrayToBeSaved.length() 1"))
    }

    @Test
    fun emptyRequiredFieldIsRefusedWithTheFormMessage() {
        val activity = openStartTripForm()
        // Only the optional field is filled, which leaves the required vehicleCheck empty.
        first(fieldOf(activity, "remarks"), EditText::class.java)!!.setText("no vehicle check done")
        submit(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val layout = first(fieldOf(activity, "vehicleCheck"), TextInputLayout::class.java)!!
        // The error text is the message given in that field's validation.required.
        assertEquals("Vehicle check is required", layout.error?.toString())
        assertFalse(activity.isFinishing)
        assertNull(StandInForms.submittedValues("TRIPS", 77L, "F-START", "TRIPSTART_AFTER"))
        assertEquals(0, presenter.formStatusRepository.getFormStatusModel(0, "TRIPSTART_AFTER")!!.formStatus)
        assertTrue(TextUtils.isEmpty(presenter.formStatusRepository.getFormStatusModel(0, "TRIPSTART_AFTER")!!.formSavedStructure))
    }
}
