package com.helper.glengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import A0.R0;

import hu.almevio.freecell.FreeCellActivity;

// Runs one of several plugin actions; kind selects the action and payload holds its target.
public final class PluginHolder implements Runnable   {
    public final Object payload;
	public final int kind;
	
    public PluginHolder(final int kind, final Object value) {
    	this.kind = kind;
        this.payload = value;
    }
	
	
    /**
     * Payload type depends on kind: 0 AdmobBannerListener, 1 AdmobDelayedTask, 2
     * FundingChoicesConsentSDKPlugin, 3 GLRenderer, 4 String, 5 GooglePlayServicePlugin, otherwise
     * AdmobInterstitial. A mismatch fails at the cast.
     */
    @Override public final void run() {
		AdmobInterstitial inter;
        switch (kind) {
            case 0: {
				final AdmobBannerListener banner = (AdmobBannerListener)payload;
                try
				{	
					AdmobBanner admobBanner = banner.banner;
					admobBanner.m_plugin.m_activity.layout.addView(admobBanner.m_adView);
					
					// A gravity of -1 still adds the view but leaves it invisible and hidden.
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
					// Any failure adding or showing the banner is dropped without logging.
					return;
				}
				break;
            } case 1: {
				final AdmobDelayedTask task = (AdmobDelayedTask)payload;
				
				AdmobInterstitial interstitial = ((AdmobInterstitialLoadCallback)task.target).interstitial;
				interstitial.m_timer = null;
				interstitial.Reload();
                return;
            } case 2: {
				// Builds the consent form, or reports a failure when no form is available.
				FundingChoicesConsentSDKPlugin thisPlugin = ((FundingChoicesConsentSDKPlugin)payload);
				FreeCellActivity activity = thisPlugin.m_activity;

                ConsentFormLoadSuccessListener onSuccessListener = new ConsentFormLoadSuccessListener(this);
                ConsentFormLoadFailureListener onFailureListener = new ConsentFormLoadFailureListener(this);

				u1.b_2 inst = u1.b_2.b(activity);
                u1.L provider = (u1.L)inst.m;
                u1.m_2 userMessagingPlatform = (u1.m_2)provider.a_4();
                u1.y_2.a();

                u1.n_2 formInfo = (u1.n_2)userMessagingPlatform.parameters.get();
                // With no form info, the failure listener receives an error of code 3, and no form
                // is built.
                if (formInfo == null) {
                    u1.P_2 formError = new u1.P_2(3, "No available form can be built.");
                    onFailureListener.onLoadFailed(formError.a());
                } else {
                    u1.b_2 factory = ((u1.c_2)userMessagingPlatform.a.a_4()).a;
                    W.a_2 callback = (W.a_2)factory.j;

                    u1.e_2 callbackFactory = new u1.e_2(callback, 1);
                    u1.L factoryResult1 = u1.L.b(callbackFactory);
                    
                    W.a_2 formWrapper = new W.a_2(formInfo);
                    
                    u1.g_2 loadSomethingObj = new u1.g_2();

                    u1.L lazyDependency = (u1.L)factory.n;
                    u1.L sharedDependency = (u1.L)factory.k;
                    r1.e_2 dependencyFactory = (r1.e_2)factory.p;

                    A0.o_2 formFactory = new A0.o_2(callback, factoryResult1, lazyDependency, dependencyFactory, loadSomethingObj, sharedDependency, 4);
                    D0.t lazyForm = new D0.t(factoryResult1, formFactory, 28, false);
                    u1.L formProvider = u1.L.b(new A0.o_2(callback, (u1.L)factory.l, factoryResult1, sharedDependency, formWrapper, lazyForm, 3));
                    // The holder accepts one assignment. A second one throws
                    // IllegalStateException.
                    if (loadSomethingObj.j != null) {
                        throw new IllegalStateException();
                    }

                    loadSomethingObj.j = formProvider;
                    ((u1.j_2)loadSomethingObj.a_4()).b(onSuccessListener, onFailureListener);
                }
                return;
			}
		

            case 3: {
                final GLRenderer renderer = (GLRenderer)this.payload;
                renderer.m_activity.finish();

                return;
            } case 4: {
            	final String leaderboardId = (String)this.payload;

                // An empty id, compared ignoring case, opens all leaderboards, and any other id
                // opens that one. A null payload throws here.
                boolean showAll = leaderboardId.equalsIgnoreCase(""); 

                if (!showAll)
                {
                	FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                	C.t clientHolder = g1.n_2.b();
                	R0 leaderboardRequest = new R0(leaderboardId, 5);
					Task task = ((v1.c_2)clientHolder.i).b(leaderboardRequest);
                     
              	    PlayGamesResultListener onSuccessListener = new PlayGamesResultListener(1);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                } else {
                	FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                	C.t clientHolder = g1.n_2.b();
                	M1.e_2 allLeaderboardsRequest = M1.e_2.m;
                    Task task = ((v1.c_2)clientHolder.i).b(allLeaderboardsRequest);
                                       
                    PlayGamesResultListener onSuccessListener = new PlayGamesResultListener(0);
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                    // Only the all-leaderboards path attaches a failure listener, and kind 6
                    // ignores the failure.
                    task.addOnFailureListener(new PlayGamesResultListener(6));
				}  
                return;
            } 
            case 5: {
            try
			{
                GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)this.payload;
                Task task = T0.e_2.e.e(plugin.m_activity);

                // Both listeners wrap this holder and read the plugin back from payload.
                SignInResultListener onSuccessListener = new SignInResultListener(this);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);

                SignInResultListener onFailureListener = new SignInResultListener(this);
                task.addOnFailureListener(onFailureListener);
			}
			catch (Exception e)
			{
				// An exception while starting the request is swallowed, and no failed event is
				// sent.
				return;
			}
                return;
            } default: {
				inter = (AdmobInterstitial)this.payload;
				try
				{
					// Reload errors are logged, not raised.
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
