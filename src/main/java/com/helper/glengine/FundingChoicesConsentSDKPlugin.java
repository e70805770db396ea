/*
 * Runs the consent flow for the engine. onMainInitialized creates the renderer events and starts a
 * consent-information request through GetConsent. LoadForm posts form loading to the main thread
 * once a form configuration is stored, and ShowForm posts a task that shows the form. Listener
 * objects report back through the static accessors, which set the stored form and its visibility
 * flag and fire the update-consent event. Two status fields guard the request and the load, so
 * neither starts again while running or after success, unless a reload is asked for.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.internal.ConsentInfoUpdateTask;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.internal.BackgroundExecutor;
import com.google.android.ump.internal.ConsentComponent;
import com.google.android.ump.internal.ConsentInfoImpl;

public class FundingChoicesConsentSDKPlugin extends IEngine2DPlugin {

    public long m_eventOnDismissed;
    public long m_eventOnFormLoadFailed;
    public long m_eventOnFormLoadSuccess;
    public long m_eventOnShow;
    public ConsentInformation m_consentInformation = null;

    private ConsentForm m_consentForm = null;

    private boolean m_consentFormIsVisible = false;

    /**
     * State of the consent-information request; GetConsent sets it to RUNNING when it starts one.
     */
    public FundingChoicesConsentSDKHelper.UpdateThreadStatus m_consentInfoRequestStatus;

    /**
     * Cleared by ShowForm whenever it posts the show task.
     */
    public boolean m_needShowConsent = false;

    public FundingChoicesConsentSDKHelper.UpdateThreadStatus m_loadStatus;
    public long m_eventOnUpdateConsent;
    public long m_eventOnUpdateConsentFailed;
    private final String TAG = "Funding Choices";

    public FundingChoicesConsentSDKPlugin() {
        super();

        this.m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.STOPPED;
        // Both statuses begin as STOPPED, so the first GetConsent call and the first LoadForm call
        // pass their status guards.
        this.m_loadStatus = this.m_consentInfoRequestStatus;
    }

    /**
     * Treats consent as needed only for UNKNOWN or REQUIRED, so NOT_REQUIRED gives false. The flag
     * goes to the activity's plugin event, and the raw status goes to the renderer's queued update
     * event.
     */
    private void SendUpdateConsentEvent()
    {
        // Returns quietly until GetConsent has stored the consent information.
        if (m_consentInformation == null)
            return;

        int consentStatus = m_consentInformation.getConsentStatus();
        boolean needConsent = false;
        if (consentStatus != ConsentStatus.NOT_REQUIRED && (consentStatus == ConsentStatus.UNKNOWN || consentStatus == ConsentStatus.REQUIRED))
            needConsent = true;

        m_activity.dispatchPluginEvent("ConsentUpdated",needConsent,true,false);
        // Queued rather than sent at once; the renderer delivers it on its next ProcessEvents
        // call.
        m_activity.renderer.SendEventOnEndUpdate(m_eventOnUpdateConsent, consentStatus);
    }

    public static ConsentForm getConsentForm(FundingChoicesConsentSDKPlugin plugin)
    {
        return plugin.m_consentForm;
    }

    public static void setConsentForm(FundingChoicesConsentSDKPlugin plugin, ConsentForm argConsentForm)
    {
        plugin.m_consentForm = argConsentForm;
    }

    public static void setConsentFormIsVisible(FundingChoicesConsentSDKPlugin plugin, boolean argIsVisible)
    {
        plugin.m_consentFormIsVisible = argIsVisible;
    }

    public static void notifyUpdateConsent(FundingChoicesConsentSDKPlugin plugin)
    {
        plugin.SendUpdateConsentEvent();
    }

    public boolean ConsentFormIsLoaded()
    {
        return m_consentForm != null;
    }

    public boolean ConsentFormIsVisible()
    {
        return m_consentFormIsVisible;
    }

    /**
     * Returns true only when it starts a new request. A request that is running or already
     * succeeded makes it return false; any other status starts the request again.
     */
    public boolean GetConsent()
    {
        if (
                m_consentInfoRequestStatus != FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING &&
                m_consentInfoRequestStatus != FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS
        )
        {
            m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING;

            ConsentComponent consentComponent = ConsentComponent.getInstance(m_activity);
            // Stored for later use: SendUpdateConsentEvent reads its status, and LoadForm casts it
            // to ConsentInfoImpl to read its form store.
            ConsentInfoImpl consentInfo = (ConsentInfoImpl) consentComponent.consentInfoProvider.get();
            m_consentInformation = consentInfo;

            ConsentRequestParameters requestParams = new ConsentRequestParameters(1, false);
            ConsentInfoSuccessListener consentInfoSuccessListener = new ConsentInfoSuccessListener(this);
            ConsentInfoFailureListener consentInfoFailureListener = new ConsentInfoFailureListener(this);
            // Marks the request as started under the consent info's own lock before the task goes
            // to the SDK's background executor.
            synchronized (consentInfo.lock) {
                consentInfo.requestStarted = true;
            }
            consentInfo.requestParams = requestParams;
            ConsentComponent component = consentInfo.component;
            ConsentInfoUpdateTask requestTask = new ConsentInfoUpdateTask(
                    component, m_activity, requestParams, consentInfoSuccessListener, consentInfoFailureListener);
            ((BackgroundExecutor) component.executor).execute(requestTask);
            // When ads can already be requested, consent is reported at once from the stored
            // status, without waiting for the background task.
            if (FundingChoicesConsentSDKHelper.CanRequestAds())
            {
                int consentStatus = m_consentInformation.getConsentStatus();
                boolean needConsent = consentStatus == ConsentStatus.UNKNOWN || consentStatus == ConsentStatus.REQUIRED;
                this.m_activity.dispatchPluginEvent("ConsentUpdated",needConsent,true,false);
            }

            return true;
        }

        return false;
    }

    @Override
    public String GetHelperClassName()
    {
        return "FundingChoicesConsentSDKHelper";
    }

    @Override
    public String GetName()
    {
        return "FundingChoicesConsentSDK";
    }

    /**
     * Refuses while a load is running, or after a successful load unless reloadIfLoaded is true,
     * and also when no form configuration is stored. The cast needs GetConsent to have stored
     * m_consentInformation first.
     */
    public boolean LoadForm(boolean reloadIfLoaded)
    {
        if (
            this.m_loadStatus == FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING ||
            (
                this.m_loadStatus == FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS &&
                !reloadIfLoaded
            )
        )
            return false;

        if (((ConsentInfoImpl) m_consentInformation).formStore.formConfig.get() != null)
        {
            // Drops the previous form, so ConsentFormIsLoaded reports false until a new form is
            // set.
            m_consentForm = null;
            m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING;
            new Handler(Looper.getMainLooper()).post(new PluginHolder(2,this));
            return true;
        }

        return false;
    }

    /**
     * With no loaded form it posts only when force is true; recheckRequired is not read here. The
     * force flag travels with the task posted to the main thread.
     */
    public boolean ShowForm(boolean force, boolean recheckRequired)
    {
        if (m_consentForm == null && !force)
            return false;

        m_needShowConsent = false;
        new Handler(Looper.getMainLooper()).post(new AchievementOrConsentTask(this, force));
        return true;
    }

    /**
     * Zeroes all six event handles created in onMainInitialized.
     */
    @Override
    public void onDestroy()
    {
        this.m_eventOnFormLoadSuccess = 0L;
        this.m_eventOnFormLoadFailed = 0L;
        this.m_eventOnShow = 0L;
        this.m_eventOnDismissed = 0L;
        this.m_eventOnUpdateConsent = 0L;
        this.m_eventOnUpdateConsentFailed = 0L;
    }

    @Override
    public void onInit()
    {
        FundingChoicesConsentSDKHelper.InitFundingChoicesConsentSDKHelper(this);
    }

    /**
     * Called by the renderer after platform init, which CreateEvent needs. The consent request
     * starts only after every event handle exists.
     */
    @Override
    public void onMainInitialized()
    {
        this.m_eventOnFormLoadSuccess = m_activity.renderer.CreateEvent("FundingChoice::OnFormLoadSuccess");
        this.m_eventOnFormLoadFailed = m_activity.renderer.CreateEvent("FundingChoice::OnFormLoadFailed");
        this.m_eventOnShow = m_activity.renderer.CreateEvent("FundingChoice::OnShow");
        this.m_eventOnDismissed = m_activity.renderer.CreateEvent("FundingChoice::OnDismissed");
        this.m_eventOnUpdateConsent = m_activity.renderer.CreateEvent("FundingChoice::OnUpdateConsent");
        this.m_eventOnUpdateConsentFailed = m_activity.renderer.CreateEvent("FundingChoice::OnRequestConsentFailed");
        GetConsent();
    }

    @Override
    public void onPostInstall()
    {
    }
}
