/*
 * Tracks whether the device has internet access and reports it to the engine as
 * App:NetworkAvailableChanged. m_enabled holds what the engine asked for, and registration follows
 * it. OnPause and OnResume drop and restore the platform listener without changing the flag. Each
 * report carries the result of checkInternetConnection at that moment.
 */
package com.helper.glengine;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

/**
 * While notifications are enabled, reports App:NetworkAvailableChanged to the engine: through a
 * network callback from API 24, through the connectivity broadcast below it.
 */
public class CNetworkReachability
{
	public GLRenderer m_renderer;
	public Network m_activeNetwork;

	private final Context m_context;
	private final ConnectivityManager m_connectivityManager;
	private boolean m_enabled = false;
	private NetworkReachabilityCallback m_callback;
	private NetworkReachabilityReceiver m_receiver;

	public CNetworkReachability(Context context, GLRenderer renderer)
	{
		m_context = context;
		m_renderer = renderer;
		m_connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	private void Register()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			// m_activeNetwork is set only here, on API 24 and later; below that it stays null.
			m_activeNetwork = m_connectivityManager.getActiveNetwork();
			m_callback = new NetworkReachabilityCallback(this, m_connectivityManager);
			m_connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), m_callback);
		}
		else
		{
			m_receiver = new NetworkReachabilityReceiver(this);
			m_context.registerReceiver(m_receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	private void Unregister()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			m_connectivityManager.unregisterNetworkCallback(m_callback);
		else
			m_context.unregisterReceiver(m_receiver);
	}

	private void SendCurrentState()
	{
		m_renderer.SendEventOnEndUpdate(m_renderer.GetEventByName("App:NetworkAvailableChanged"), checkInternetConnection());
	}

	/**
	 * Registers or unregisters only when the flag changes. Returns false if that threw.
	 */
	public boolean EnableNetworkChangeNotification(boolean enable, boolean checkNow)
	{
		try
		{
			// Repeating the current setting does not register or unregister again. If Register or
			// Unregister throws, m_enabled keeps its old value and false is returned.
			if (enable != m_enabled)
			{
				if (enable)
					Register();
				else
					Unregister();
				m_enabled = enable;
			}
			if (checkNow)
				SendCurrentState();
			return true;
		}
		catch (Exception e)
		{
			EngineLog.d("NetworkReachability", e.getMessage());
			return false;
		}
	}

	public boolean IsEnableNetworkChangeNotification()
	{
		return m_enabled;
	}

	public boolean checkInternetConnection()
	{
		try
		{
			// From API 23 the active network must report the internet capability; no active
			// network gives null capabilities and so false. Any exception also counts as offline.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				NetworkCapabilities capabilities = m_connectivityManager.getNetworkCapabilities(m_connectivityManager.getActiveNetwork());
				return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
			}
			NetworkInfo info = m_connectivityManager.getActiveNetworkInfo();
			return info != null && info.isConnected();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public void OnPause()
	{
		// m_enabled stays set, so OnResume can register again and send the current state, covering
		// changes missed while paused.
		if (m_enabled)
			Unregister();
	}

	public void OnResume()
	{
		if (m_enabled)
		{
			Register();
			SendCurrentState();
		}
	}
}
