package com.helper.glengine;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Kind 0 passes text unconfirmed on dismiss; any other kind reports that the error dialog was
 * dismissed.
 */
public final class TextDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;


    public TextDialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // from OnDismissListener
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                // Dismiss also follows the cancel button and back, so the label may be set a second
                // time as unconfirmed; OK removes this listener before it runs.
                synchronized (GLRenderer.m_lockObjectUpdate) {
                    COpenGLHelper.GetActivity().renderer.SetTextLabel(((EditText) this.target).getText().toString(), false);
                }
                break;
            }
            default: {
                GooglePlayServicePlugin owner = ((ErrorDialogTask) this.target).plugin;
                owner.SendEvent(GooglePlayServicePlugin.getErrorDialogDismissedEvent(owner));
                break;
            }
        }
    }
}
