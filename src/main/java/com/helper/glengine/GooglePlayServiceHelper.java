/*
 * Static facade that forwards availability checks, availability requests and error dialogs to the
 * plugin stored by InitHelper, so InitHelper must run first.
 */
package com.helper.glengine;

public class GooglePlayServiceHelper {
    static GooglePlayServicePlugin s_plugin;

    public static int GetInstallStatus(boolean showErrorDialog) {
        return s_plugin.GetInstallStatus(showErrorDialog);
    }

    public static void InitHelper(GooglePlayServicePlugin plugin) {
        s_plugin = plugin;
    }

    public static void MakeAvailable() {
        s_plugin.MakeAvailable();
    }

    public static boolean ShowErrorDialog(int errorCode) {
        return s_plugin.ShowErrorDialog(errorCode);
    }
}
