/*
 * Keeps Google sign-in state in step with the activity and reports outcomes to the engine as
 * custom events 501 for success and 502 for failure. A silent sign-in is attempted on every
 * onResume. An explicit sign-in launches the sign-in intent with RC_SIGN_IN and finishes in
 * onActivityResult, which shows a dialog on failure. Helper calls reach this plugin through the
 * static instance set in onInit.
 */
package com.helper.glengine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import b.a.n.c.o;

import c.b.b.a.b.a.a_2;
import c.b.b.a.b.a.d.c_2;
import c.b.b.a.b.a.d.d.h;
import c.b.b.a.b.a.d.d.j;
import c.b.b.a.l.d;
import c.b.b.a.l.i;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GooglePlayAuthServicePlugin extends IEngine2DPlugin 
{
	//-----------------------------------------------------------------------------
	//Variables
	//-----------------------------------------------------------------------------
	public static final int RC_SIGN_IN = 9001;

	//-----------------------------------------------------------------------------
	//Base class required functions
	//-----------------------------------------------------------------------------
	public String GetName() 
	{
		return "GooglePlayAuthService";
	}

	public String GetHelperClassName()
	{
		return "GooglePlayAuthServiceHelper";
	}

	public void onInit() 
	{
		GooglePlayAuthServiceHelper.InitHelper(this);
	}

	public void onResume() 
	{
		// Each resume retries without UI, so the sign-in state is rechecked whenever the activity
		// comes back.
		signInSilently();
	}

	//-----------------------------------------------------------------------------
	//Sign in functions
	//-----------------------------------------------------------------------------
	public void signInSilently() 
	{
		// Posted to the main looper; the outcome arrives through the listener, not a return value.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				try
				{
					o.d0(m_activity, GoogleSignInOptions.q).g()
						.b(m_activity,
							new d<GoogleSignInAccount>() 
							{
								public void a(i<GoogleSignInAccount> task) 
								{
									// Both outcomes are reported with isSilent true; a silent
									// failure only sends event 502 and shows no dialog.
									if (task.i()) 
									{
										GoogleSignInAccount signedInAccount = task.g();
										onSignInSucceeded(true);
									} 
									else 
									{
										// Player will need to sign-in explicitly using via UI
										onSignInFailed(true);
									}
								}
							});
				}
				catch(Exception e)
				{
					Log.d("GPGS signInSilently", e.getMessage());
				}
			}
		});
	}

	public void beginUserInitiatedSignIn() 
	{
		startSignInIntent();
	}

	public void startSignInIntent() 
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				try
				{
					Intent intent = o.d0(m_activity, GoogleSignInOptions.q).e();

					// The result comes back through onActivityResult with request code 9001.
					m_activity.startActivityForResult(intent, RC_SIGN_IN);
				}
				catch(Exception e)
				{
					Log.d("GPGS startSignInIntent", e.getMessage());
				}
			}
		});
	}

	public boolean isSignedIn() 
	{
		try
		{
			// Any exception is logged and treated as signed out.
			return o.
				g0(m_activity) != null;
		}
		catch(Exception e)
		{
			Log.d("GPGS isSignedIn", e.getMessage());
		}

		return false;
	}

	public void signOut() 
	{
		try
		{
			// Runs on the calling thread, while the helper's SignOut posts it to the main looper;
			// the completion listener ignores the result.
			o.d0(m_activity, GoogleSignInOptions.q).f()
						.b(m_activity, new d<Void>() 
						{
							public void a(i<Void> task) 
							{
								
							}
						});
		}
		catch(Exception e)
		{
			Log.d("GPGS signOut", e.getMessage());
		}
	}

	//-----------------------------------------------------------------------------
	//onActivityResult
	//-----------------------------------------------------------------------------
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// The base class sees every result first; only RC_SIGN_IN is handled below.
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == RC_SIGN_IN) 
		{
			try
			{
			  if ((h) a_2.f == null)
			  {
				throw new NullPointerException();
			  }
			  c_2 result = j.a(data);
			  if (result.b.J()) 
			  {
				// The signed in account is stored in the result.
				onSignInSucceeded(false);
			  } 
			  else 
			  {
				onSignInFailed(false);
				String message = result.b.d;
				// A null or empty message falls back to a fixed text, so the dialog always has
				// text.
				if(message == null || message.isEmpty())
				{
					message = "There was an issue with sign in. Please try again later.";
				}
				// Shown after the failure event is sent; the OK button only dismisses it.
				new AlertDialog.Builder(m_activity).setMessage(message)
					.setNeutralButton(android.R.string.ok, null).show();
			  }
			}
			catch(Exception e)
			{
				Log.d("GPGS signInSilently", e.getMessage());
			}
		}
	}

	//-----------------------------------------------------------------------------
	//onSignInFailed
	//-----------------------------------------------------------------------------
	public void onSignInFailed(boolean isSilent)
	{
		// Holds GLRenderer.m_lockObjectUpdate, as AddAdProviders does, so this send doesn't
		// interleave with other code holding that lock.
		synchronized (GLRenderer.m_lockObjectUpdate) 
		{
			m_activity.c_4.SendCustomEvent(502, "GooglePlayServices_sign_in_failed", "", 0);
		}
	}

	//-----------------------------------------------------------------------------
	//onSignInSucceeded
	//-----------------------------------------------------------------------------
	public void onSignInSucceeded(boolean isSilent)
	{
		// m_activity.c is called with "ShowBannerAd" and false before the lock is taken and event
		// 501 is sent.
		m_activity.c("ShowBannerAd", false);

		synchronized (GLRenderer.m_lockObjectUpdate) 
		{
			m_activity.c_4.SendCustomEvent(501, "GooglePlayServices_sign_in_succeeded", "", 0);
		}
	}
}
