/*
 * Static entry points for Google sign-in that forward to the GooglePlayAuthServicePlugin
 * registered by InitHelper. Sign-in, sign-out and popup placement are posted to the main looper,
 * so callers return before the work runs. IsSignedIn runs on the caller's thread.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;

import b.a.n.c.o;

import c.b.b.a.i.h.d;
import c.b.b.a.i.h.e;

public class GooglePlayAuthServiceHelper 
{
	//-----------------------------------------------------------------------------
	// Plugin instances
	//-----------------------------------------------------------------------------
	public static GooglePlayAuthServicePlugin s_plugin;

	//-----------------------------------------------------------------------------
	// Init functions
	//-----------------------------------------------------------------------------
	public static void InitHelper(GooglePlayAuthServicePlugin PluginInstance)
	{
		// Must precede every other call here, since each dereferences s_plugin.
		s_plugin = PluginInstance;
	}

	//-----------------------------------------------------------------------------
	// Public functions
	//-----------------------------------------------------------------------------
	public static boolean IsSignedIn()
	{
		return s_plugin.isSignedIn();
	}

	public static void SignIn()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				s_plugin.beginUserInitiatedSignIn();
			}
		});
	}

	public static void SignOut()
	{
		// Checked on the caller's thread; when signed out nothing is posted.
		if(!IsSignedIn())
		{
			return;
		}

		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				s_plugin.signOut();
			}
		});
	}

	public static void ShowPopupGravity(int horizontal, int vertical)
	{	
		final int horizontalAlign = horizontal;
		final int verticalAlign = vertical;

		new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				public void run()
				{
					// Horizontal 0, 1, 2 map to start, center, end and vertical 0, 1, 2 map to
					// top, center, bottom; (2, 0) yields END|TOP.
					int gravity = 0;

					switch(horizontalAlign)
					{
						case 0:
						{
							gravity = Gravity.START;
							break;
						}
						case 1:
						{
							gravity = Gravity.CENTER_HORIZONTAL;
							break;
						}
						case 2:
						{
							gravity = Gravity.END;
							break;
						}
						default: 
						{
							// An unknown horizontal value leaves no horizontal bits set.
							gravity = 0;
						}
					}

					// Vertical bits are ORed in; a value outside 0..2 adds none, so (5, 5) gives
					// 0.
					switch(verticalAlign)
					{
						case 0:
						{
							gravity |= Gravity.TOP;
							break;
						}
						case 1:
						{
							gravity |= Gravity.CENTER_VERTICAL;
							break;
						}
						case 2:
						{
							gravity |= Gravity.BOTTOM;
							break;
						}
					}

					// Any exception here is logged and dropped rather than reaching the caller.
					try
					{
						((d) ((c.b.b.a.h.e) null).b(s_plugin.m_activity,
							o.g0(s_plugin.m_activity))).
							f(new e(gravity));
					}
					catch(Exception e)
					{
						Log.d("GPGS ShowPopupGravity", e.getMessage());
					}
				}
			});
	}
}
