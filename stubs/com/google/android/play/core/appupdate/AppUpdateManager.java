// Stand-in for Play Core in-app update: a store that answers that no update is available unless a test
// calls setUpdateAvailable; no Play Store is reached.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    private int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private int availableVersionCode;
    private boolean immediateFlowVisible;

    AppUpdateManager() {
    }

    public synchronized Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo(updateAvailability, availableVersionCode));
    }

    /**
     * Returns false when {@code info} allows no update of that type; otherwise records that the flow of
     * that type was started and returns true. No activity is launched.
     */
    public synchronized boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
            int requestCode) {
        if (info == null || !info.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        if (appUpdateType == AppUpdateType.IMMEDIATE) {
            immediateFlowVisible = true;
        }
        return true;
    }

    /** True once an immediate update flow was started. */
    public synchronized boolean isImmediateFlowVisible() {
        return immediateFlowVisible;
    }

    /** For tests only: makes an update with that version code available. */
    public synchronized void setUpdateAvailable(int availableVersionCode) {
        this.updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
        this.availableVersionCode = availableVersionCode;
    }
}
