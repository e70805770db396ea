/*
 * Runs one queued Play Games or consent action chosen by mode: revealing or unlocking an
 * achievement by id, or showing the consent form of a FundingChoicesConsentSDKPlugin. flag picks
 * between two paths in each action. For achievements, true attaches Reveal or
 * UnlockAchievementListener instances that hold this task and read payload back as the id, while
 * false submits the request with no listener at all. For consent, false shows the form the plugin
 * already holds, and true walks the consent component's stores itself. Every consent path ends
 * with the form marked visible and the plugin's OnShow event fired.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.internal.AchievementOrLeaderboardRequest;
import com.google.android.gms.games.internal.RevealAchievementRequest;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.internal.BackgroundExecutor;
import com.google.android.ump.internal.ConsentComponent;
import com.google.android.ump.internal.ConsentInfoImpl;
import com.google.android.ump.internal.ConsentInfoUpdateTask;
import com.google.android.ump.internal.DropShownFormTask;
import com.google.android.ump.internal.FormNotShownTask;
import com.google.android.ump.internal.FormStore;
import com.google.android.ump.internal.MainThread;
import com.google.android.ump.internal.RetryFailureListener;
import com.google.android.ump.internal.RetrySuccessListener;

import hu.almevio.freecell.FreeCellActivity;

public final class AchievementOrConsentTask implements Runnable
{
	/** Achievement id for modes 0 and 1, the {@link com.helper.glengine.FundingChoicesConsentSDKPlugin} for mode 2. */
	public final Object payload;
	/**
	 * Chooses the path inside each action: for achievements, whether the outcome is reported as an
	 * event; for consent, whether the plugin's own form or the component's stores are used.
	 */
	public final boolean flag;
	/**
	 * 0 reveals, 1 unlocks, and any other value shows the consent form; the plugin constructor
	 * always stores 2.
	 */
	public final int mode;

	/**
	 * Meant for modes 0 and 1, whose methods cast payload to String.
	 */
	public AchievementOrConsentTask(final String id, int mode, final boolean flag)
	{
		this.mode = mode;
		this.flag = flag;
		this.payload = id;
	}

	@Override
	public final void run()
	{
		switch (mode) {
			case 0:
				RevealAchievementInternal();
				break;
			case 1:
				UnlockAchievementInternal();
				break;
			default:
				ShowGDPRConsentFormInternal();
				break;
		}
	}

	public AchievementOrConsentTask(FundingChoicesConsentSDKPlugin plugin, boolean flag) {
		this.mode = 2;
		this.payload = plugin;
		this.flag = flag;
	}


	/**
	 * The activity is looked up through GooglePlayGameServiceHelper.s_plugin on each run. Any
	 * exception while building or submitting the request is logged under the reveal tag and
	 * swallowed, and no failure event is sent in that case.
	 */
	private void RevealAchievementInternal()
	{
		try
		{
			final String id = (String)payload;
			if(!flag) {
				FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
				AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
				RevealAchievementRequest revealRequest = new RevealAchievementRequest(id, 4);
				achievementsClient.api.submit(revealRequest);
			}
			else
			{
				FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
				AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
				RevealAchievementRequest revealRequest = new RevealAchievementRequest(id, 4);
				Task task = achievementsClient.api.submit(revealRequest);

				// Success is delivered on the main thread; failure goes to a second listener
				// instance. Both send the id held in payload.
				RevealAchievementListener onSuccessListener = new RevealAchievementListener(this);
				task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
				task.addOnFailureListener(new RevealAchievementListener(this));
			}
		}
		catch (Exception e)
		{
			EngineLog.d("GPGS RevealAchievement", e.getMessage());
		}

	}

	/**
	 * Same flow as RevealAchievementInternal, but it builds an unlock request, reports through
	 * UnlockAchievementListener and logs under its own tag.
	 */
	private void UnlockAchievementInternal()
	{
		try
		{
			String id = (String)payload;
			if(!flag) {
				FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
				AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
				AchievementOrLeaderboardRequest unlockRequest = new AchievementOrLeaderboardRequest(id, 3);
				achievementsClient.api.submit(unlockRequest);
			}
			else
			{
				FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
				AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
				AchievementOrLeaderboardRequest unlockRequest = new AchievementOrLeaderboardRequest(id, 3);
				Task task = achievementsClient.api.submit(unlockRequest);

				UnlockAchievementListener onSuccessListener = new UnlockAchievementListener(this);
				task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
				task.addOnFailureListener(new UnlockAchievementListener(this));
			}
		}
		catch (Exception e)
		{
			EngineLog.d("GPGS UnlockAchievement", e.getMessage());
		}
	}

	/**
	 * The dismiss listener is created first because every branch either shows a form with it or
	 * posts a FormNotShownTask that hands it a code.
	 */
	private void ShowGDPRConsentFormInternal()
	{
		ConsentFormDismissListener onConsentFormDismissedListener  = new ConsentFormDismissListener(this);
		FundingChoicesConsentSDKPlugin plugin = (FundingChoicesConsentSDKPlugin) payload;
		if(!flag) {
			ConsentForm consentForm = FundingChoicesConsentSDKPlugin.getConsentForm(plugin);
			FreeCellActivity activity = plugin.m_activity;
			consentForm.show(activity, onConsentFormDismissedListener);

		}
		else
		{
			FreeCellActivity activity = plugin.m_activity;


			FormStore formStore = (FormStore) ConsentComponent.getInstance(activity).formStoreProvider.get();
			MainThread.check();
			ConsentInfoImpl consentInfo = (ConsentInfoImpl) ConsentComponent.getInstance(activity).consentInfoProvider.get();

			// Without consent information the dismiss listener is posted with argument 0. Execution
			// still reaches the visibility flag and OnShow below.
			if (consentInfo == null) {
				MainThread.handler.post(new FormNotShownTask(onConsentFormDismissedListener, 0));
			} else if (consentInfo.formStore.formConfig.get() == null && consentInfo.getPrivacyOptionsStatus() != 2) {
				MainThread.handler.post(new FormNotShownTask(onConsentFormDismissedListener, 1));
				if (consentInfo.consentInfoUpdateHasBeenCalled()) {
					boolean retryInProgress;
					// The in-progress flag is read under consentInfo.lock, and a retry is started
					// only when none is marked as running.
					synchronized(consentInfo.lock) {
						retryInProgress = consentInfo.retryRequestInProgress;
					}

					if (!retryInProgress) {
						// Retries the consent info request on the component's executor.
						consentInfo.setRetryRequestInProgress(true);
						// With the in-progress flag now set, a later call that still sees it set
						// ends in the warning below instead of queuing another request.
						ConsentRequestParameters requestParams = consentInfo.requestParams;
						RetrySuccessListener updateSuccessCallback = new RetrySuccessListener(consentInfo);
						RetryFailureListener updateFailureCallback = new RetryFailureListener(consentInfo);
						ConsentComponent component = consentInfo.component;
						ConsentInfoUpdateTask retryRequest = new ConsentInfoUpdateTask(component, activity, requestParams, updateSuccessCallback, updateFailureCallback);
						((BackgroundExecutor)component.executor).execute(retryRequest);

						// This branch returns early, so it repeats the visibility update and
						// OnShow event from the end of the method itself.
						FundingChoicesConsentSDKPlugin.setConsentFormIsVisible(plugin, true);

						FireEvent_OnShow(plugin);
						return;
					}
				}

				// Reached when no retry is started, either because the consent info update was
				// never called or because a retry is already running; execution then continues to
				// the shared tail.
				Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.consentInfoUpdateHasBeenCalled() + ", retryRequestIsInProgress=" + consentInfo.retryRequestIsInProgress());
			} else if (consentInfo.getPrivacyOptionsStatus() == 2) {
				MainThread.handler.post(new FormNotShownTask(onConsentFormDismissedListener, 2));
			} else {
				ConsentForm consentForm = formStore.loadedForm.get();
				if (consentForm == null) {
					MainThread.handler.post(new FormNotShownTask(onConsentFormDismissedListener, 3));
				} else {
					consentForm.show(activity, onConsentFormDismissedListener);
					// After the form is shown, a DropShownFormTask for this form store is queued
					// on formStore.executor rather than run inline.
					DropShownFormTask formShownTask = new DropShownFormTask(0, formStore);
					formStore.executor.execute(formShownTask);
				}
			}
		}

		// Runs for every path that reaches here, including those that only posted a
		// FormNotShownTask, so OnShow by itself does not mean a form appeared.
		FundingChoicesConsentSDKPlugin.setConsentFormIsVisible(plugin, true);

		FireEvent_OnShow(plugin);
	}

	private void FireEvent_OnShow(FundingChoicesConsentSDKPlugin plugin) {
		plugin.SendEvent(plugin.m_eventOnShow);
	}
}
