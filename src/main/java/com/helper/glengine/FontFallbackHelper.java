/*
 * Static pass-throughs to Android platform APIs. They build a FontFamily from one Font and a
 * Typeface.CustomFallbackBuilder from a family, add a custom fallback family or name a system
 * fallback, save styleable attribute data on a ButtonBarLayout, and set PopupWindow clipping and
 * touch modality. Each method makes a single call with its arguments unchanged, except the two
 * empty methods, which do nothing.
 */
package com.helper.glengine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ButtonBarLayout;

public abstract class FontFallbackHelper {
    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder fallbackBuilder, FontFamily fontFamily) {
        fallbackBuilder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder fallbackBuilder, String fallbackName) {
        fallbackBuilder.setSystemFallback(fallbackName);
    }

    public static void saveStyleableData(ButtonBarLayout layout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Passes 0 for both the default style attribute and the default style resource.
        layout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, 0);
    }

    public static void setClippedToScreen(PopupWindow popupWindow) {
        // A clipped popup is kept inside the screen bounds.
        popupWindow.setIsClippedToScreen(true);
    }

    public static void setNotTouchModal(PopupWindow popupWindow) {
        // With touch modal off, touches outside the popup go to the windows behind it.
        popupWindow.setTouchModal(false);
    }

    public static void noOpStub() {
    }

    public static void noOpReserved() {
    }
}
