/*
 * Executes one of seven actions queued by plugins: attaching an AdMob banner (0), reloading an
 * interstitial through its delayed task (1), building and loading the consent form (2), finishing
 * the activity (3), opening one or all leaderboards (4), asking Play services to make itself
 * available (5), or reloading an interstitial on the UI thread (any other kind). Each case casts
 * payload to its own type, so kind and payload must be created as a matching pair. The case 5
 * listeners keep this holder and read the plugin back from payload when the task completes.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.internal.AchievementOrLeaderboardRequest;
import com.google.android.gms.games.internal.AllLeaderboardsRequest;
import com.google.android.ump.FormError;
import com.google.android.ump.internal.ApplicationContextProvider;
import com.google.android.ump.internal.ApplicationProvider;
import com.google.android.ump.internal.ConsentComponent;
import com.google.android.ump.internal.ConsentFormFactory;
import com.google.android.ump.internal.ConsentFormImpl;
import com.google.android.ump.internal.DelegatingProvider;
import com.google.android.ump.internal.FormComponent;
import com.google.android.ump.internal.FormConfiguration;
import com.google.android.ump.internal.FormStore;
import com.google.android.ump.internal.InstanceProvider;
import com.google.android.ump.internal.InternalFormError;
import com.google.android.ump.internal.LazyProvider;
import com.google.android.ump.internal.MainThread;
import com.google.android.ump.internal.Provider;

import hu.almevio.freecell.FreeCellActivity;

// Runs one of several plugin actions; kind selects the action and payload holds its target.
public final class PluginHolder implements Runnable   {
    public final Object payload;
	public final int kind;
	
    public PluginHolder(final int kind, final Object value) {
    	this.kind = kind;
        this.payload = value;
    }
	
	
    @Override public final void run() {
		AdmobInterstitial inter;
        switch (kind) {
            case 0: {
				final AdmobBannerListener banner = (AdmobBannerListener)payload;
                try
				{	
					AdmobBanner admobBanner = banner.banner;
					// addView runs first; if it throws, for example because the view already has a
					// parent, the task ends without showing or hiding the banner.
					admobBanner.m_plugin.m_activity.layout.addView(admobBanner.m_adView);
					
					// A horizontal gravity of -1 keeps the banner out of sight: the view is made
					// INVISIBLE and Hide is called, while any other gravity calls Show.
					if (banner.banner.m_horizontalGravity == -1)
					{
						banner.banner.m_adView.setVisibility(android.view.View.INVISIBLE);
						banner.banner.Hide();
					}
					else
					{
						banner.banner.Show();
					}
				}
				catch (Exception e)
				{
					return;
				}
				break;
            } case 1: {
				final AdmobDelayedTask task = (AdmobDelayedTask)payload;
				
				AdmobInterstitial interstitial = ((AdmobInterstitialLoadCallback)task.target).interstitial;
				// The interstitial is reached through the delayed task's target, which must be an
				// AdmobInterstitialLoadCallback, and m_timer is cleared before Reload runs.
				interstitial.m_timer = null;
				interstitial.Reload();
                return;
            } case 2: {
				// Builds the consent form, or reports a failure when no form is available.
				FundingChoicesConsentSDKPlugin thisPlugin = ((FundingChoicesConsentSDKPlugin)payload);
				FreeCellActivity activity = thisPlugin.m_activity;

                ConsentFormLoadSuccessListener onSuccessListener = new ConsentFormLoadSuccessListener(this);
                ConsentFormLoadFailureListener onFailureListener = new ConsentFormLoadFailureListener(this);

				ConsentComponent component = ConsentComponent.getInstance(activity);
                Provider provider = component.formStoreProvider;
                FormStore formStore = (FormStore)provider.get();
                MainThread.check();

                FormConfiguration formInfo = formStore.formConfig.get();
                // With no stored form configuration, the failure listener is called directly on
                // this thread with an INVALID_OPERATION error, and load is never reached.
                if (formInfo == null) {
                    InternalFormError formError = new InternalFormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.");
                    onFailureListener.onConsentFormLoadFailure(formError.toFormError());
                } else {
                    ConsentComponent factory = ((FormComponent)formStore.formComponentProvider.get()).factory;
                    InstanceProvider application = factory.applicationProvider;

                    ApplicationContextProvider contextProvider = new ApplicationContextProvider(application, 1);
                    Provider applicationContext = Provider.cached(contextProvider);
                    
                    InstanceProvider formInfoProvider = new InstanceProvider(formInfo);
                    
                    // The delegating provider is handed to the first factory while still empty,
                    // because the form it must supply is only built afterwards from lazyForm,
                    // which depends on that factory; it is filled in once formProvider exists.
                    DelegatingProvider formDelegate = new DelegatingProvider();

                    Provider consentInfoProvider = factory.infoProvider;
                    Provider executorProvider = (Provider)factory.executor;
                    ApplicationProvider applicationDependency = factory.applicationDependency;

                    ConsentFormFactory formFactory = new ConsentFormFactory(application, applicationContext, consentInfoProvider, applicationDependency, formDelegate, executorProvider, 4);
                    LazyProvider lazyForm = new LazyProvider(applicationContext, formFactory, 28, false);
                    Provider formProvider = Provider.cached(new ConsentFormFactory(application, factory.storeProvider, applicationContext, executorProvider, formInfoProvider, lazyForm, 3));
                    // Assigning over an existing delegate is refused with IllegalStateException.
                    if (formDelegate.delegate != null) {
                        throw new IllegalStateException();
                    }

                    // After the assignment, formDelegate.get() resolves through formProvider to
                    // the form, which is cast to ConsentFormImpl and loaded with the two listeners
                    // that hold this task.
                    formDelegate.delegate = formProvider;
                    ((ConsentFormImpl)formDelegate.get()).load(onSuccessListener, onFailureListener);
                }
                return;
			}
		

            case 3: {
                final GLRenderer renderer = (GLRenderer)this.payload;
                renderer.m_activity.finish();

                return;
            } case 4: {
            	final String leaderboardId = (String)this.payload;

                // An empty id means all leaderboards: an empty string takes the all-leaderboards
                // request with result kind 0, while a non-empty id requests that single
                // leaderboard with kind 1.
                boolean showAll = leaderboardId.equalsIgnoreCase(""); 

                if (!showAll)
                {
                	FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                	LeaderboardsClient leaderboardsClient = PlayGames.getLeaderboardsClient(activity);
                	AchievementOrLeaderboardRequest leaderboardRequest = new AchievementOrLeaderboardRequest(leaderboardId, 5);
					Task task = leaderboardsClient.api.submit(leaderboardRequest);
                     
              	    PlayGamesResultListener onSuccessListener = new PlayGamesResultListener(1);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                } else {
                	FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                	LeaderboardsClient leaderboardsClient = PlayGames.getLeaderboardsClient(activity);
                	AllLeaderboardsRequest allLeaderboardsRequest = AllLeaderboardsRequest.INSTANCE;
                    Task task = leaderboardsClient.api.submit(allLeaderboardsRequest);
                                       
                    PlayGamesResultListener onSuccessListener = new PlayGamesResultListener(0);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                    // Only the all-leaderboards path adds a failure listener, and kind 6 has no
                    // case in PlayGamesResultListener.onFailure.
                    task.addOnFailureListener(new PlayGamesResultListener(6));
				}  
                return;
            } 
            case 5: {
            try
			{
                GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)this.payload;
                // Both listeners hold this task and read the plugin back from payload to send the
                // make-available events; success is delivered on the main thread.
                Task task = GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(plugin.m_activity);

                SignInResultListener onSuccessListener = new SignInResultListener(this);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);

                SignInResultListener onFailureListener = new SignInResultListener(this);
                task.addOnFailureListener(onFailureListener);
			}
			catch (Exception e)
			{
				// An exception while starting the request ends the task silently, and neither
				// make-available event is sent.
				return;
			}
                return;
            } default: {
				// Unlike case 1, the timer is left untouched, and reload errors are logged under
				// the interstitial tag.
				inter = (AdmobInterstitial)this.payload;
				try
				{
					inter.ReloadOnMainUIThread();
				}
				catch (Exception e)
				{
					EngineLog.d("AdmobPlugin_Interstitial", "Interstitial reload error: " +  e.getMessage());
				}
				break;
			}
        }
	}

}
