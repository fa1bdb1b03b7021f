/*
 * Completes an install-service request from its result Bundle. A nonzero error code fails the task
 * with an InstallException carrying that code; otherwise the task gets update info built from the
 * bundle, the controller and the stored source name.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.play.core.install.InstallException;

public final class RequestInstallCallback extends InstallServiceCallback {

    public final UpdateInfoController controller;

    private final String sourceName;

    public RequestInstallCallback(UpdateInfoController updateInfoController, ResultSource resultSource, String str) {
        super(updateInfoController, new ServiceLogger("OnRequestInstallCallback"), resultSource);
        this.controller = updateInfoController;
        this.sourceName = str;
    }

    @Override
    public final void onResult(Bundle bundle) {
        // The base handler runs before the task is completed.
        super.onResult(bundle);
        if (UpdateInfoController.getErrorCode(bundle) != 0) {
            this.completionSource.setException(new InstallException(UpdateInfoController.getErrorCode(bundle)));
        } else {
            this.completionSource.setResult(UpdateInfoController.buildUpdateInfo(this.controller, bundle, this.sourceName));
        }
    }
}
