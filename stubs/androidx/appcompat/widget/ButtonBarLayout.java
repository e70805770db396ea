package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for appcompat's ButtonBarLayout: a plain LinearLayout. */
public class ButtonBarLayout extends LinearLayout {
    public ButtonBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
