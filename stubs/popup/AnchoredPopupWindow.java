package popup;

import android.widget.PopupWindow;

/** Stand-in for a library popup window anchored to a view: a plain PopupWindow. */
public class AnchoredPopupWindow extends PopupWindow {
}
