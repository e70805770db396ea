package com.google.android.gms.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for Play services' GoogleApiAvailability, answered from the device's Play services
 * package: SUCCESS, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED (older than required) or
 * SERVICE_DISABLED.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();
    private static final String PACKAGE = "com.google.android.gms";

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled)
            return ConnectionResult.SERVICE_DISABLED;
        // Only presence, the enabled flag and the version are checked, so SERVICE_INVALID never
        // comes back; the library also checks the package's signature.
        return info.getLongVersionCode() < minApkVersion ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
    }

    /** The resolution dialog for an error code: 1-3 offer Play services in the store, 9 only tells; else null. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                String action = errorCode == ConnectionResult.SERVICE_MISSING ? "Install" : errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ? "Update" : "Enable";
                // Enable also opens the store page, unlike the library, which sends a disabled
                // service to its settings page.
                builder.setMessage("This app needs Google Play services.").setPositiveButton(action, (dialog, which) ->
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)), requestCode));
                break;
            case ConnectionResult.SERVICE_INVALID:
                builder.setMessage("This app does not support the Google Play services on this device.");
                break;
            default:
                return null;
        }
        Dialog dialog = builder.create();
        if (onCancel != null)
            dialog.setOnCancelListener(onCancel);
        return dialog;
    }

    /** A task that succeeds when Play services are available and fails with the status code otherwise. */
    public Task makeGooglePlayServicesAvailable(Activity activity) {
        TaskCompletionSource source = new TaskCompletionSource();
        // No dialog is shown here; the library first offers the user a fix for a resolvable
        // status.
        int status = isGooglePlayServicesAvailable(activity, GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status == ConnectionResult.SUCCESS)
            source.setResult(null);
        else
            source.setException(new IllegalStateException(String.valueOf(status)));
        return source.getTask();
    }
}
