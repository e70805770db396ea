/*
 * Button listener for the text dialog that hands the EditText contents to the renderer's text
 * label while holding the update lock. Mode 0, the OK button, marks the text confirmed and
 * detaches the dialog's dismiss listener. Any other mode, the Cancel button, sends the text
 * unconfirmed.
 */
package com.helper.glengine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

public final class TextDialogPositiveListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final int mode;

    public TextDialogPositiveListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    // from OnClickListener
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                // The same lock as the cancel and dismiss listeners, so label writes from the
                // dialog do not interleave with each other or with the update.
                synchronized (GLRenderer.m_lockObjectUpdate) {
                    COpenGLHelper.GetActivity().renderer.SetTextLabel(this.editText.getText().toString(), true);
                }
                // The dismiss that follows the click must not send the text again as unconfirmed.
                ((Dialog) dialog).setOnDismissListener(null);
                break;
            }
            default: {
                synchronized (GLRenderer.m_lockObjectUpdate) {
                    // The dismiss listener stays attached on this path.
                    COpenGLHelper.GetActivity().renderer.SetTextLabel(this.editText.getText().toString(), false);
                }
                break;
            }
        }
    }
}
