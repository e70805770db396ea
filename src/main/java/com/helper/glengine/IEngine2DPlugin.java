/*
 * Base class for engine plugins. Init stores the activity and then calls onInit, after which the
 * event helpers forward to the activity's renderer. Events are created lazily in a per-plugin
 * container named by GetEventContainerName, which defaults to GetName, and fall back to global
 * events when no container exists. The remaining hooks are empty defaults that subclasses
 * override.
 */
package com.helper.glengine;

import android.content.Intent;
import android.content.res.Configuration;

import hu.almevio.freecell.FreeCellActivity;

import java.util.HashMap;

public abstract class IEngine2DPlugin {
    protected FreeCellActivity m_activity;
    /**
     * 0 means no container exists yet; CreateEventContainer sets it once.
     */
    protected long m_eventContainer = 0;

    public long AddEventListener(long eventId, INativeEventListener listener) {
        return this.m_activity.renderer.AddEventListener(eventId, listener);
    }

    public long CreateEvent(String eventName) {
        if (this.m_eventContainer == 0) {
            CreateEventContainer();
        }
        // If the container could not be created, m_eventContainer stays 0 and the event is created
        // globally instead.
        return this.m_eventContainer == 0 ? CreateGlobalEvent(eventName) : this.m_activity.renderer.CreateEventInEventContainer(this.m_eventContainer, eventName);
    }

    public long CreateEventContainer() {
        // When a container is already set, this returns 0L rather than the existing handle, so
        // CreateEvent reads m_eventContainer afterwards instead of relying on the return value.
        if (this.m_eventContainer != 0 || GetEventContainerName() == "") {
            return 0L;
        }
        this.m_eventContainer = this.m_activity.renderer.CreateEventContainer(GetEventContainerName(), false);
        return this.m_eventContainer;
    }

    public long CreateGlobalEvent(String eventName) {
        return this.m_activity.renderer.CreateEvent(eventName);
    }

    public String GetEventContainerName() {
        return GetName();
    }

    public int GetEventListenerCount(long eventId) {
        return this.m_activity.renderer.GetEventListenerCount(eventId);
    }

    public abstract String GetHelperClassName();

    public abstract String GetName();

    /**
     * The activity is set before onInit, so overrides can already use m_activity and its renderer.
     */
    public final void Init(FreeCellActivity activity) {
        this.m_activity = activity;
        onInit();
    }

    public void PluginEventHandler(String eventName, Object... arguments) {
    }

    public boolean SendEvent(long eventId, Object... arguments) {
        return this.m_activity.renderer.SendEventOnEndUpdate(eventId, arguments);
    }

    public boolean SendEventDictionary(long eventId, Object... arguments) {
        // Nothing is sent when there are no listeners or when there are fewer than two or an odd
        // number of arguments. Otherwise the arguments are paired into a map: ("errorCode", 2,
        // "resultCode", -1) gives {errorCode=2, resultCode=-1}, and a repeated key keeps its last
        // value.
        if (GetEventListenerCount(eventId) <= 0) {
            return false;
        }
        int length = arguments.length;
        if (length < 2 || length % 2 != 0) {
            return false;
        }
        HashMap<Object, Object> hashMap = new HashMap<>();
        for (int i = 0; i < length; i += 2) {
            hashMap.put(arguments[i], arguments[i + 1]);
        }
        this.m_activity.renderer.SendEventOnEndUpdate(eventId, hashMap);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onChangeWindowSize(int width, int height) {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onInit() {
    }

    public void onMainInitialized() {
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
    }

    public void onPause() {
    }

    public void onPostInstall() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
