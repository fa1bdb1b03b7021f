/*
 * STAND-IN for the custom-form paths of the app's back-end server (part of StandInServer, not the real
 * service). It keeps the form definitions the server would define (added with addForm) and the form data
 * the app submits, in memory, and answers from them:
 *   GET  ApiUrls.FORMS_URL?events=A,B        the definitions whose section is one of those events (A_AFTER ...)
 *   POST ApiUrls.CUSTOM_FORM_URL             V1 submit: an array of one form object per module; one answer each
 *   POST ApiUrls.CUSTOM_FORM_V2_URL          V2 submit: {moduleIds, customForm}
 *   POST ApiUrls.CUSTOM_FORM_UPDATE_URL      update of a submitted form: {moduleIds, customForm}
 *   POST ApiUrls.GET_CUSTOM_FORM_URL         the values submitted for {moduleId, event, formId, moduleName}
 * Shapes are those FormBuilderPresenter builds and the app's form models (FormStructureListResponse, GetCustomFormResponse,
 * BaseDynamicStructureResponse) parse.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StandInForms {

    /** Form definitions in the server's form shape (FormStructureListResponse.FormBean), in the order added. */
    private val forms = CopyOnWriteArrayList<JSONObject>()

    /** Submitted values ("key", "value", "type" objects) by moduleName/moduleId/formId/event. */
    private val submitted = ConcurrentHashMap<String, JSONArray>()

    init {
        StandInServer.handlers[ApiUrls.FORMS_URL] = { req -> formsFor(req.query["events"]) }
        StandInServer.handlers[ApiUrls.CUSTOM_FORM_URL] = { req -> submitV1(JSONArray(req.body)) }
        StandInServer.handlers[ApiUrls.CUSTOM_FORM_V2_URL] = { req -> submitV2(JSONObject(req.body), 201, "Created") }
        StandInServer.handlers[ApiUrls.CUSTOM_FORM_UPDATE_URL] = { req -> submitV2(JSONObject(req.body), 200, "Updated") }
        StandInServer.handlers[ApiUrls.GET_CUSTOM_FORM_URL] = { req -> submittedFor(JSONObject(req.body)) }
        StandInServer.resetHooks += { forms.clear(); submitted.clear() }
    }

    /**
     * Defines a form. sectionName is the event it is filled at ("TRIPSTART_AFTER", "DELIVERED_AFTER" ...);
     * structure is its sections as the form builder reads them: [{"label": ..., "fields": {key: field}}].
     */
    @JvmStatic
    @JvmOverloads
    fun addForm(
        id: String,
        sectionName: String,
        formName: String,
        structure: JSONArray,
        isMandatory: Boolean = true,
        pageName: String = "",
        orderType: String = "",
        orderLocation: String = ""
    ) {
        forms.removeAll { it.optString("id") == id }
        forms += JSONObject()
            .put("id", id)
            .put("pageName", pageName)
            .put("sectionName", sectionName)
            .put("formName", formName)
            .put("structure", structure)
            .put("isMandatory", isMandatory)
            .put("orderType", orderType)
            .put("orderLocation", orderLocation)
            .put("customFormGroupId", "")
            .put("subClientId", 0)
            .put("orderState", "")
            .put("serviceType", "")
            .put("isCustomFormDataExist", false)
    }

    /** What the app submitted for a form of one module (a trip or an order), or null. */
    @JvmStatic
    fun submittedValues(moduleName: String, moduleId: Long, formId: String, event: String): JSONArray? =
        submitted[key(moduleName, moduleId, formId, event)]

    private fun key(moduleName: String, moduleId: Long, formId: String, event: String) = "$moduleName/$moduleId/$formId/$event"

    /** A section name is its event followed by "_AFTER" or "_BEFORE". */
    private fun formsFor(events: String?): StandInServer.Answer {
        val wanted = events?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
        val data = JSONArray()
        for (form in forms) {
            val event = form.getString("sectionName").substringBeforeLast("_")
            if (wanted == null || event in wanted) {
                data.put(JSONObject(form.toString()))
            }
        }
        return StandInServer.ok(data)
    }

    private fun store(form: JSONObject, moduleId: Long): Boolean {
        val formId = form.optString("formId")
        if (formId.isEmpty() || forms.none { it.optString("id") == formId }) return false
        submitted[key(form.optString("moduleName"), moduleId, formId, form.optString("event"))] =
            form.optJSONArray("data") ?: JSONArray()
        return true
    }

    private fun submitV1(array: JSONArray): StandInServer.Answer {
        val answers = JSONArray()
        for (i in 0 until array.length()) {
            val form = array.getJSONObject(i)
            answers.put(
                if (store(form, form.optLong("moduleId"))) JSONObject(StandInServer.envelope(201, false, "Created", JSONObject.NULL))
                else JSONObject(StandInServer.envelope(404, true, "No such form: " + form.optString("formId"), JSONObject.NULL))
            )
        }
        return StandInServer.raw(answers.toString())
    }

    private fun submitV2(body: JSONObject, status: Int, message: String): StandInServer.Answer {
        val form = body.getJSONObject("customForm")
        val ids = body.getJSONArray("moduleIds")
        for (i in 0 until ids.length()) {
            if (!store(form, ids.getLong(i))) return StandInServer.error(404, "No such form: " + form.optString("formId"))
        }
        return StandInServer.Answer(200, StandInServer.envelope(status, false, message, JSONObject.NULL))
    }

    private fun submittedFor(body: JSONObject): StandInServer.Answer {
        val values = submitted[key(body.optString("moduleName"), body.optLong("moduleId"), body.optString("formId"), body.optString("event"))]
        return StandInServer.ok(JSONObject().put("data", values ?: JSONArray()))
    }
}
