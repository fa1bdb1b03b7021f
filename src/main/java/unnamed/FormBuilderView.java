package unnamed;

import com.norvalia.tracknext.dataSource.domain.response.GetCustomFormResponse;

/** The custom form screen as its presenter sees it (FormBuilderFragment). */
public interface FormBuilderView {

    void showLoadingView();

    void hideLoadingView();

    void showSnackbar(String message, SnackbarHelper.MessageType messageType);

    void handleFormResponse(GetCustomFormResponse.DataBeanX customFormSectionDataResp, Object formStructure);
}
