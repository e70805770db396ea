/*
 * Runnable that builds and shows a single-line text input dialog on the current activity, filled
 * with text. The EditText is limited to ASCII and, optionally, to maxLength. Its input type comes
 * from inputFlags and the password flag. OK, Cancel, cancel and dismiss are wired to listeners
 * that pass the entered text to the renderer's label. It must run on a Looper thread, since
 * AlertDialog needs one.
 */
package com.helper.glengine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.widget.EditText;

public final class TextInputDialogTask implements Runnable {
    public final String text;
    public final int maxLength;
    public final int inputFlags;
    public final boolean password;

    public TextInputDialogTask(String text, int maxLength, int inputFlags, boolean password) {
        this.text = text;
        this.maxLength = maxLength;
        this.inputFlags = inputFlags;
        this.password = password;
    }

    // from Runnable
    @Override
    public final void run() {
        final AlertDialog alertDialog = new AlertDialog.Builder(COpenGLHelper.GetActivity()).create();
        alertDialog.setTitle(null);
        alertDialog.setMessage(null);

        // Asks for the soft keyboard to be shown whenever the dialog's window gets focus.
        alertDialog.getWindow().setSoftInputMode(WindowManager
                .LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        EditText input = new EditText(COpenGLHelper.GetActivity());
        input.setSingleLine();
        input.setText(this.text);

        InputFilter[] filterArray;
        // A maxLength of 0 means no length limit. For example, 16 adds LengthFilter(16) after the
        // ASCII filter, so non-ASCII characters are removed before length is counted.
        if (this.maxLength == 0) {
            filterArray = new InputFilter[1];
        } else {
            filterArray = new InputFilter[2];
            filterArray[1] = new InputFilter.LengthFilter(this.maxLength);
        }
        filterArray[0] = new AsciiOnlyInputFilter();
        input.setFilters(filterArray);

        // Flag bits: 2 = number, 4 = capital characters, 8 = capital words
        int inputType = InputType.TYPE_NULL;
        // (flags | bit) == flags tests whether the bit is set. For example, inputFlags 6 gives the
        // number class plus capital characters, while 8 alone gives capital words.
        if ((this.inputFlags | 2) == this.inputFlags) {
            inputType += InputType.TYPE_CLASS_NUMBER;
        }
        if ((this.inputFlags | 4) == this.inputFlags) {
            inputType += InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        }
        if ((this.inputFlags | 8) == this.inputFlags) {
            inputType += InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        }

        // The transformation method masks the shown characters regardless of the input type bits.
        if (this.password) {
            inputType += InputType.TYPE_TEXT_VARIATION_PASSWORD;
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // With no flags and no password, inputType stays 0 and the EditText keeps its default
        // input type.
        if (inputType > 0) {
            input.setInputType(inputType);
        }

        alertDialog.setView(input);

        input.requestFocus();

        // Both buttons share one listener class, in which mode 0 confirms the text and mode 1 does
        // not.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, COpenGLHelper.GetActivity().getString(android.R.string.ok), new TextDialogPositiveListener(input, 0));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, COpenGLHelper.GetActivity().getString(android.R.string.cancel), new TextDialogPositiveListener(input, 1));
        // The cancel and dismiss listeners use kind 0 with the EditText as target, so they also
        // send its text to the label.
        alertDialog.setOnCancelListener(new TextDialogCancelListener(0, input));
        alertDialog.setOnDismissListener(new TextDialogDismissListener(0, input));

        alertDialog.show();
    }
}
