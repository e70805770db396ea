package ui;

import android.window.OnBackInvokedCallback;

import hu.almevio.freecell.FreeCellActivity;

/**
 * Routes the API 33+ back callback to the activity's back handling.
 */
public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final FreeCellActivity activity;

    public BackInvokeCallback(FreeCellActivity activity) {
        this.activity = activity;
    }

    // from OnBackInvokedCallback
    @Override
    public final void onBackInvoked() {
        // The API 33 and later back callback goes through the activity's handleBackPressed.
        this.activity.handleBackPressed();
    }
}
