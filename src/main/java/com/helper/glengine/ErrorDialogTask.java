/*
 * Shows the Google Play services error dialog for a stored code on the plugin's activity when run.
 */
package com.helper.glengine;

import android.app.Dialog;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Shows the platform error dialog for errorCode and attaches cancel and dismiss listeners of
 * kind 1 that hold this task.
 */
public final class ErrorDialogTask implements Runnable {
   public final GooglePlayServicePlugin plugin;
   public final int errorCode;

    public ErrorDialogTask(final GooglePlayServicePlugin googlePlayServicePlugin, final int errorCode) {
        plugin = googlePlayServicePlugin;
        this.errorCode = errorCode;
    }

    @Override public void run() {
        // The cancel argument is null because both listeners are set on the dialog afterwards;
        // when no dialog comes back, nothing is shown.
        Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this.plugin.m_activity, errorCode, 15465, null);
        if (errorDialog != null) {
            final TextDialogCancelListener cancel = new TextDialogCancelListener(1,this);

            errorDialog.setOnCancelListener(cancel);
            errorDialog.setOnDismissListener(new TextDialogDismissListener(1, this));
            errorDialog.show();
        }
    }
}
