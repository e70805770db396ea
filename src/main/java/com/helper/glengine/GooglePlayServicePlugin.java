/*
 * Checks whether Google Play services are usable and, when they are not, drives a resolution
 * dialog and reports its outcome as events in this plugin's own event container. ShowErrorDialog
 * records the error in m_errorCode and posts ErrorDialogTask to the main thread. When the
 * resolution request code comes back, onActivityResult sends the finished event and clears
 * m_errorCode, so only one dialog is pending at a time. MakeAvailable also posts its work to the
 * main thread, and the static getters hand the private event handles to other classes.
 */
package com.helper.glengine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

public class GooglePlayServicePlugin extends IEngine2DPlugin {
    private static final int GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST = 15465;
    private long m_eventOnErrorDialogCanceled;
    private long m_eventOnErrorDialogDismissed;
    private long m_eventOnErrorDialogFinished;
    private long m_eventOnMakeAvailableFailed;
    private long m_eventOnMakeAvailableSuccess;
    /**
     * -9999 means no error dialog is showing. While m_errorCode holds any other value, further
     * dialogs are refused; a cancel or the dialog's activity result resets it.
     */
    private final int ERROR_CODE_NONE = -9999;
    int m_errorCode = ERROR_CODE_NONE;

    public static long getErrorDialogCanceledEvent(GooglePlayServicePlugin plugin) {
        return plugin.m_eventOnErrorDialogCanceled;
    }

    public static long getErrorDialogDismissedEvent(GooglePlayServicePlugin plugin) {
        return plugin.m_eventOnErrorDialogDismissed;
    }

    public static long getMakeAvailableFailedEvent(GooglePlayServicePlugin plugin) {
        return plugin.m_eventOnMakeAvailableFailed;
    }

    public static long getMakeAvailableSuccessEvent(GooglePlayServicePlugin plugin) {
        return plugin.m_eventOnMakeAvailableSuccess;
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public String GetHelperClassName() {
        return "GooglePlayServiceHelper";
    }

    public int GetInstallStatus(boolean showErrorDialog) {
        // Compares the installed services against the client library's version code. The status is
        // returned whether or not a dialog was shown, and SUCCESS never triggers one.
        int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.m_activity, GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS && showErrorDialog) {
            ShowErrorDialog(isGooglePlayServicesAvailable);
        }
        return isGooglePlayServicesAvailable;
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public String GetName() {
        return "GooglePlayService";
    }

    public void MakeAvailable() {
        // The work is posted to the main looper, so the caller returns immediately.
        new Handler(Looper.getMainLooper()).post(new PluginHolder(5, this));
    }

    public boolean ShowErrorDialog(int errorCode) {
        // Only the four listed codes open a dialog. Any other code, or any call while a dialog is
        // pending, returns false and leaves m_errorCode unchanged.
        if (errorCode != ConnectionResult.SUCCESS && this.m_errorCode == ERROR_CODE_NONE) {
            switch (errorCode) {
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_DISABLED:
                case ConnectionResult.SERVICE_INVALID:
                    // Recorded before posting so that a second call arriving before the dialog
                    // appears is already refused.
                    this.m_errorCode = errorCode;
                    new Handler(Looper.getMainLooper()).post(new ErrorDialogTask(this, errorCode));
                    return true;
            }
        }
        return false;
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST) {
            // The pending code and the activity's result code are sent together, and the slot is
            // then cleared even if no listener received the event, because SendEventDictionary
            // returns early when there are no listeners.
            SendEventDictionary(this.m_eventOnErrorDialogFinished, "errorCode", Integer.valueOf(this.m_errorCode), "resultCode", Integer.valueOf(resultCode));
            this.m_errorCode = ERROR_CODE_NONE;
        }
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onDestroy() {
        this.m_eventOnErrorDialogCanceled = 0;
        this.m_eventOnErrorDialogDismissed = 0;
        this.m_eventOnErrorDialogFinished = 0;
        this.m_eventOnMakeAvailableSuccess = 0;
        this.m_eventOnMakeAvailableFailed = 0;
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onInit() {
        GooglePlayServiceHelper.InitHelper(this);
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onMainInitialized() {
        // CreateEvent puts these events in the container named by GetName, "GooglePlayService",
        // and falls back to global events only if that container is not created.
        this.m_eventOnErrorDialogCanceled = CreateEvent("ErrorDialogCanceled");
        this.m_eventOnErrorDialogDismissed = CreateEvent("ErrorDialogDismissed");
        this.m_eventOnErrorDialogFinished = CreateEvent("ErrorDialogFinished");
        this.m_eventOnMakeAvailableSuccess = CreateEvent("MakeAvailableSuccess");
        this.m_eventOnMakeAvailableFailed = CreateEvent("MakeAvailableFailed");
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onResume() {
    }
}
