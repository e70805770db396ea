/*
 * Sends the plugin's mediation-init-success event at the end of the renderer's update. It does so
 * only when a renderer exists and at least one listener is registered for that event; otherwise
 * the call does nothing.
 */
package com.helper.glengine;

public final class AdmobMediationInitNotifier {
    public final AdmobPlugin plugin;

    public AdmobMediationInitNotifier(AdmobPlugin plugin) {
        this.plugin = plugin;
    }


    public final void notifyMediationInitSuccess() {
        if (this.plugin.m_activity.renderer != null && this.plugin.m_activity.renderer.GetEventListenerCount(this.plugin.m_eventOnInitMediationSuccess) > 0) {
            this.plugin.m_activity.renderer.SendEventOnEndUpdate(this.plugin.m_eventOnInitMediationSuccess);
        }
    }
}
