package T0;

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

import availability.ServicesAvailabilityLight;
import availability.ServicesVersion;

/**
 * Stand-in for Play services' availability check, answered from the device's Play services
 * package: 0 available, 1 missing, 2 older than required, 3 disabled. {@link #e} is the instance
 * and {@link #c} the client's version code.
 */
public class e_2 {
    public static final int c = ServicesAvailabilityLight.versionCode;
    public static final e_2 e = new e_2();
    private static final String PACKAGE = "com.google.android.gms";

    public int isServicesAvailable(Context context, int minimumVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled)
            return 3;
        return info.getLongVersionCode() < minimumVersion ? 2 : 0;
    }

    /** The resolution dialog for an error code: 1-3 offer Play services in the store, 9 only tells; else null. */
    public Dialog d(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
                String action = errorCode == 1 ? "Install" : errorCode == 2 ? "Update" : "Enable";
                builder.setMessage("This app needs Google Play services.").setPositiveButton(action, (dialog, which) ->
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)), requestCode));
                break;
            case 9:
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
    public Task e(Activity activity) {
        TaskCompletionSource source = new TaskCompletionSource();
        int status = isServicesAvailable(activity, ServicesVersion.minimum);
        if (status == 0)
            source.setResult(null);
        else
            source.setException(new IllegalStateException(String.valueOf(status)));
        return source.getTask();
    }
}
