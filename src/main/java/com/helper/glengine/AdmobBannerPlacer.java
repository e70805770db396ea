/*
 * Runnable that places or hides the banner's AdView on the main UI. Mode 0 clears earlier
 * RelativeLayout rules and margins, applies the banner's horizontal and vertical gravity, and
 * offsets a top or bottom placement by the display safe-area inset before making the view visible.
 * Any other mode makes the view invisible. Both modes do nothing when the banner has no AdView.
 */
package com.helper.glengine;

import android.view.View;
import android.widget.RelativeLayout;

public final class AdmobBannerPlacer implements Runnable {
    public final AdmobBanner banner;
    public final int mode;

    public AdmobBannerPlacer(AdmobBanner banner, int mode) {
        this.mode = mode;
        this.banner = banner;
    }


    // from Runnable
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                if (this.banner.m_adView == null) {
                    return;
                }

                int paddingTop = 0;
                int paddingBottom = 0;

                // Only index 1 (top) and index 3 (bottom) are used; when GetDisplaySafeArea
                // returns false, both paddings stay 0.
                int[] displaySafeArea = new int[4];
                if (COpenGLHelper.GetDisplaySafeArea(displaySafeArea)) {
                    paddingTop = displaySafeArea[1];
                    paddingBottom = displaySafeArea[3];
                }

                // The view's layout params must be RelativeLayout.LayoutParams, or this cast
                // throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.banner.m_adView.getLayoutParams();
                // With no layout params nothing is changed, and the view is not made visible
                // either.
                if (layoutParams != null) {
                    // The rules and margins of an earlier placement are dropped first.
                    for (int rule : new int[] {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_BOTTOM}) {
                        layoutParams.removeRule(rule);
                    }
                    layoutParams.setMargins(0, 0, 0, 0);

                    // Gravity 0 is left, 1 is centred and 2 is right; any other value adds no
                    // horizontal rule.
                    switch (this.banner.m_horizontalGravity) {
                        case 2:
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            break;

                        case 1:
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            break;

                        case 0:
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            break;
                    }

                    // Only top and bottom placements get a safe-area margin. For example, a top
                    // inset of 48 with gravity 0 becomes a top margin of 48, while centred
                    // placement keeps all margins 0.
                    switch (this.banner.m_verticalGravity) {
                        case 2:
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            // setMargins replaces all four margins, so only the bottom edge
                            // carries the inset here.
                            layoutParams.setMargins(0, 0, 0, paddingBottom);
                            break;

                        case 1:
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                            break;

                        case 0:
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            layoutParams.setMargins(0, paddingTop, 0, 0);
                            break;
                    }

                    // Reassigning the edited params makes the view lay out again with the new
                    // rules.
                    this.banner.m_adView.setLayoutParams(layoutParams);
                    this.banner.m_adView.setVisibility(View.VISIBLE);
                }
                break;
            }

            // INVISIBLE hides the banner but keeps its space in the layout.
            default: {
                if (this.banner.m_adView != null) {
                    this.banner.m_adView.setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }
}
