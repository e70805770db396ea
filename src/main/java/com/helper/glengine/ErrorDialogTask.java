package com.helper.glengine;

import android.app.Dialog;

/**
 * Shows the platform error dialog for requestCode and attaches cancel and dismiss listeners of
 * kind 1 that hold this task.
 */
public final class ErrorDialogTask implements Runnable {
   public final GooglePlayServicePlugin plugin;
   public final int requestCode;

    public ErrorDialogTask(final GooglePlayServicePlugin googlePlayServicePlugin, final int requestCode) {
        int c = T0.e_2.c;
        plugin = googlePlayServicePlugin;
        this.requestCode = requestCode;
    }

    @Override public void run() {
        Dialog errorDialog = T0.e_2.e.d(this.plugin.m_activity, requestCode, 15465, null);
        // A null dialog means nothing is shown and no listener is attached.
        if (errorDialog != null) {
            final TextDialogCancelListener cancel = new TextDialogCancelListener(1,this);

            errorDialog.setOnCancelListener(cancel);
            errorDialog.setOnDismissListener(new TextDialogDismissListener(1, this));
            errorDialog.show();
        }
    }
}
