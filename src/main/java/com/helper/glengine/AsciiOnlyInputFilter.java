/*
 * InputFilter that removes every character above 127 from text entering an EditText, either by
 * editing a SpannableStringBuilder source in place or by building a filtered copy.
 */
package com.helper.glengine;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class AsciiOnlyInputFilter implements InputFilter {
    // from InputFilter
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Spannable input is edited in place, anything else is copied without non-ASCII characters
        if (source instanceof SpannableStringBuilder) {
            SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
            // Walks backwards so a deletion does not shift indices still to be visited. For
            // example, "aéb" over 0..3 keeps 'b', deletes 'é' at index 1, keeps 'a' and leaves
            // "ab".
            for (int i = end - 1; i >= start; i--) {
                char currentChar = source.charAt(i);
                if (currentChar > 127) {
                    sourceAsSpannableBuilder.delete(i, i + 1);
                }
            }
            // Returning the edited builder makes the EditText use it as the replacement text.
            return source;
        } else {
            // A plain CharSequence is copied character by character, so any spans it had are lost.
            StringBuilder filteredStringBuilder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (currentChar <= 127) {
                    filteredStringBuilder.append(currentChar);
                }
            }
            // Only the start..end range is copied, which is the part being inserted.
            return filteredStringBuilder.toString();
        }
    }
}
