package com.helper.glengine;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Kind 0 returns the edit text unconfirmed; any other kind signals that a Play services error
 * dialog was cancelled.
 */
public final class TextDialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;


    public TextDialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    // from OnCancelListener
    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                // Holds the update lock that the button listener takes.
                synchronized (GLRenderer.m_lockObjectUpdate) {
                    COpenGLHelper.GetActivity().renderer.SetTextLabel(((EditText) this.target).getText().toString(), false);
                }
                break;
            }
            default: {
                GooglePlayServicePlugin owner = ((ErrorDialogTask) this.target).plugin;
                // No activity result follows a cancel, so a new dialog may be shown again.
                owner.m_errorCode = -9999;
                owner.SendEvent(GooglePlayServicePlugin.getErrorDialogCanceledEvent(owner));
                break;
            }
        }
    }
}
