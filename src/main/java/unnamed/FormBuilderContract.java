/*
 * Declares the work behind the custom form screen: reading a form's structure, storing filled-in
 * data locally, submitting or updating it remotely, and keeping e-signature images. The submit,
 * update and prefill calls share one long argument list that names the destination, shipment,
 * module and trip-leg ids, job and action, form, trip and order details, and attempt count.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData;

import java.util.List;

import org.json.JSONArray;

/** What the custom form screen asks of its presenter (FormBuilderPresenter). */
public interface FormBuilderContract {

    void sendFormRequest(JSONArray data, long destinationDbId, long shipmentId, long[] moduleIds, long[] tripLegIds, String jobType, String formId, String actionName, String formName, String tripType, String orderType, String orderLocation, Integer attemptCount);

    /**
     * Takes exactly the same arguments as sendFormRequest.
     */
    void customFormUpdateAPI(JSONArray data, long destinationDbId, long shipmentId, long[] moduleIds, long[] tripLegIds, String jobType, String formId, String actionName, String formName, String tripType, String orderType, String orderLocation, Integer attemptCount);

    FormStructureListResponse.FormBean getStructure(long shipmentId, String sectionName, String tripType, String primaryFormId);

    boolean isFormSubmitted(long shipmentId, String formName);

    boolean getIsCustomFormDataExist(long shipmentId, String sectionName);

    boolean saveFormData(long shipmentId, String sectionName, String deliveryType, String primaryFormId, JSONArray data);

    /**
     * Takes the same arguments as sendFormRequest plus calbackObject, typed only as Object.
     */
    void getPrefilledCustomFormData(long destinationDbId, long shipmentId, long[] moduleIds, long[] tripLegIds, String jobType, String formId, String actionName, String formName, String tripType, String orderType, String orderLocation, Integer attemptCount, Object calbackObject);

    void saveESignData(String signatureKey, String formType, long shipmentId, String imagePath, String imageType);

    List<FormBuilderImageData> getFormBuilderList(String formType, long shipmentId);

    void uploadESign(FormBuilderImageData woManageImageData);

    List<FormBuilderImageData> getSubmittedImagesData(String formName, long shipmentId);

    /**
     * Takes module ids in place of the single shipment id that saveFormData uses, and returns
     * nothing.
     */
    void saveClubbedOrderFormData(long[] moduleIds, String sectionName, String deliveryType, String primaryFormId, JSONArray data);
}
