/*
 * Callbacks through which the presenter reports a forms request: a loading indicator, a no-network
 * notice, a typed message with a duration, or the loaded forms in an Integer-keyed map.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.CustomerOrderFormList;

import java.util.Map;

/**
 * What CompleteIncompleteFormPresenter shows on CompleteIncompleteFormActivity.
 */
public interface CompleteIncompleteFormView {
    void showLoading();

    void hideLoading();

    void onNetworkUnavailable();

    void showMessage(String messageString, SnackbarHelper.MessageType messageType, int duration);

    void showCustomerForms(Map<Integer, CustomerOrderFormList.DataBeanX> formsMap);
}
