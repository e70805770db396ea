/*
 * An engine plugin that sets up Firebase Remote Config and reports fetch results to the renderer
 * as events. onInit registers the plugin with the static helper, and onMainInitialized creates the
 * two events. onCreate gets the default config, applies a minimum fetch interval through the
 * config's executor and starts fetchAndActivate, with a PluginResultDispatcher receiving the
 * result. onDestroy zeroes the event handles. EnableRealTimeListener attaches a
 * RemoteConfigFetchListener to the realtime handler once.
 */
package com.helper.glengine;

import androidx.annotation.Keep;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;
import compat.SafeAreaFullscreenHelper;

@Keep
@SuppressWarnings("unused")
public class FirebaseRemoteConfigSDKPlugin extends IEngine2DPlugin {
    /**
     * Holds 0 before onMainInitialized and after onDestroy.
     */
    public long m_eventOnFetchAndActivateSuccess;
    public long m_eventOnFetchAndActivateFailed;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Guards against adding a second listener; calls after the first one return at once.
     */
    private boolean m_realtimeListenerIsEnabled = false;

    @Keep
    public void EnableRealTimeListener()
    {
        if (m_realtimeListenerIsEnabled) return;
        
        m_realtimeListenerIsEnabled = true;
        RemoteConfigFetchListener remoteConfigFetchListener = new RemoteConfigFetchListener(this);
        ConfigRealtimeHandler realtimeHandler = mFirebaseRemoteConfig.configRealtimeHandler;
        // Adding the listener and starting realtime both happen while holding the handler's own
        // lock.
        synchronized (realtimeHandler) {
            realtimeHandler.listeners.add(remoteConfigFetchListener);
            realtimeHandler.beginRealtime();
        }
    }

    @Override
    public String GetHelperClassName() {
        return "FirebaseRemoteConfigSDKHelper";
    }

    @Override
    public String GetName() {
        return "FirebaseRemoteConfigSDK";
    }

    @Override
    public void onInit() {
        FirebaseRemoteConfigSDKHelper.InitHelper(this);
    }

    @Override
    public void onMainInitialized() {
        m_eventOnFetchAndActivateSuccess = m_activity.renderer.CreateEvent("FBRemoteConfig::OnFetchAndActivateSuccess");
        m_eventOnFetchAndActivateFailed = m_activity.renderer.CreateEvent("FBRemoteConfig::OnFetchAndActivateFailed");
    }

    @Override
    public void onCreate() {
        try
        {
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            // getInstance and checkNotDeleted throw when there is no usable default app; the catch
            // below then leaves the config unset.
            firebaseApp.checkNotDeleted();

            RemoteConfigComponent component = firebaseApp.get(RemoteConfigComponent.class);

            mFirebaseRemoteConfig = component.getDefault();

            if(mFirebaseRemoteConfig != null)
            {
                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                // 12 hours
                settingsBuilder.setMinimumFetchIntervalInSeconds(43200L);
                FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
                // The settings are applied by a callable run on the config's own executor.
                Callable<?> callable = new SetConfigSettingsCallable(mFirebaseRemoteConfig, configSettings);
                Executor executor = mFirebaseRemoteConfig.executor;
                SafeAreaFullscreenHelper.callOnExecutor(callable, executor);

                // The listener is scoped to m_activity, so the Task API removes it when that
                // activity stops.
                mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(m_activity, new PluginResultDispatcher(this));
            }
        }
        catch(Exception e)
        {
            // After a failure, mFirebaseRemoteConfig may stay null, and the helper getters then
            // return their defaults.
            if (EngineConfig.isEngineDebug) EngineLog.i("FirebaseRemoteConfigSDKPlugin: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        m_eventOnFetchAndActivateSuccess = 0;
        m_eventOnFetchAndActivateFailed = 0;
    }
}
