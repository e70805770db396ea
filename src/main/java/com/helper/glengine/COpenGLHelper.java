/*
 * Gives engine code static access to the one running FreeCellActivity. The constructor stores the
 * activity and itself in static fields and builds a CNetworkReachability, so it must run before
 * most other calls, which read s_context or s_networkReachability. Methods pass requests on to the
 * activity's sensor manager, renderer, window and plugin list, or query platform services (audio,
 * telephony, locale, assets, content resolver) and return plain values or fill int and byte arrays
 * supplied by the caller. Exiting and the text dialog are posted to the main looper instead of
 * running on the calling thread. Most failures come back as false, -1, an empty string or a
 * partial result rather than as exceptions.
 */
package com.helper.glengine;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.DisplayCutout;

import hu.almevio.freecell.FreeCellActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class COpenGLHelper
{
	/**
	 * The activity passed to the most recent constructor call, shared by the static methods and
	 * returned by GetActivity and getActivityInstance.
	 */
	private static FreeCellActivity		s_context;
    public static CNetworkReachability	s_networkReachability;

	static COpenGLHelper s_instance;

	public COpenGLHelper(FreeCellActivity context)
	{
		s_context = context;
		s_instance = this;
		// Built from the activity and its renderer and replaced on each construction; the three
		// network methods below delegate to it.
		s_networkReachability = new CNetworkReachability(context, context.renderer);
	}

	public static int GetAndroidSDKVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Registers the five plugins in a fixed order, then calls onPostInstall on each entry of
	 * s_context.plugins, so no post-install step runs until every registration is done.
	 */
	public static void InstallPlugins()
	{
		s_context.registerPlugin(new AdmobPlugin());
		s_context.registerPlugin(new FirebaseRemoteConfigSDKPlugin());
		s_context.registerPlugin(new FundingChoicesConsentSDKPlugin());
		s_context.registerPlugin(new GooglePlayGameServicePlugin());
		s_context.registerPlugin(new GooglePlayServicePlugin());

		for (IEngine2DPlugin plugin : s_context.plugins)
			plugin.onPostInstall();
	}

	/**
	 * Index 0 turns on the accelerometer and the magnetic field sensor, index 1 only the
	 * accelerometer, and any other index does nothing. A sensor is looked up and registered only
	 * while its field is null, so repeated calls do not register the activity twice; events go to
	 * the activity at game delay.
	 */
	public static void EnableSensor(int index)
	{
		switch (index)
		{
			case 0:
				if (s_context.accelerometer == null)
				{
					s_context.accelerometer = s_context.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
					s_context.sensorManager.registerListener(s_context, s_context.accelerometer, SensorManager.SENSOR_DELAY_GAME);
				}
				if (s_context.magneticSensor == null)
				{
					s_context.magneticSensor = s_context.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
					s_context.sensorManager.registerListener(s_context, s_context.magneticSensor, SensorManager.SENSOR_DELAY_GAME);
				}
				break;
			case 1:
				if (s_context.accelerometer == null)
				{
					s_context.accelerometer = s_context.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
					s_context.sensorManager.registerListener(s_context, s_context.accelerometer, SensorManager.SENSOR_DELAY_GAME);
				}
				break;
		}
	}

	/**
	 * Mirrors EnableSensor: index 0 unregisters both sensors, index 1 only the accelerometer.
	 * Clearing each field lets a later EnableSensor register again, and the null checks make a
	 * second call harmless.
	 */
	public static void DisableSensor(int index)
	{
		switch (index)
		{
			case 0:
				if (s_context.accelerometer != null)
				{
					s_context.sensorManager.unregisterListener(s_context, s_context.accelerometer);
					s_context.accelerometer = null;
				}
				if (s_context.magneticSensor != null)
				{
					s_context.sensorManager.unregisterListener(s_context, s_context.magneticSensor);
					s_context.magneticSensor = null;
				}
				break;
			case 1:
				if (s_context.accelerometer != null)
				{
					s_context.sensorManager.unregisterListener(s_context, s_context.accelerometer);
					s_context.accelerometer = null;
				}
				break;
		}
	}

	public static void SetFPS(float fps)
	{
		s_context.renderer.SetFPS(fps);
	}

	/**
	 * Turns a rate into a pause between touch events: 60 fps gives (long)(1000 / 60.0f) = 16 ms,
	 * and zero or negative fps gives 0.
	 */
	public static void SetInputFPS(float fps)
	{
		if (fps > 0)
			s_context.touchSleepMillis = (long) (1000L / fps);
		else
			s_context.touchSleepMillis = 0;
	}

	/**
	 * Any exception from parsing or starting the viewer, such as no app handling the URL, is
	 * logged and not thrown.
	 */
	public static void OpenBrowser(String url)
	{
		try
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			s_context.startActivity(i);
		}
		catch (Exception e)
		{
			EngineLog.d("OpenBrowser", e.getMessage());
		}
	}

	public static void ExitGame()
	{
		// Posted to the main looper so the exit runs on the UI thread; this method returns before
		// it does.
		new Handler(Looper.getMainLooper()).post(new ExitGameRunnable(2));
	}

	/**
	 * Multi-window mode exists from API 24; older devices always report false.
	 */
	public static boolean IsMultiWindowed()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			return s_context.isInMultiWindowMode();
		else
			return false;
	}

	/**
	 * Writes left, top, width and height of the cutout rectangle at index into data[0..3] and
	 * returns true. It returns false below API 28 or when the window, decor view, root insets or
	 * cutout is missing. index must be below GetDisplayCutoutCount(), since List.get throws for an
	 * index out of range.
	 */
	public static boolean GetDisplayCutout(int index, int[] data)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			if (s_context.getWindow() != null && s_context.getWindow().getDecorView() != null && s_context.getWindow().getDecorView().getRootWindowInsets() != null)
			{
				DisplayCutout cutout = s_context.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
				if (cutout != null)
				{
					Rect rect = cutout.getBoundingRects().get(index);
					data[0] = rect.left;
					data[1] = rect.top;
					data[2] = rect.width();
					data[3] = rect.height();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Follows the same lookup chain as GetDisplayCutout and returns 0 when any step is
	 * unavailable.
	 */
	public static int GetDisplayCutoutCount()
	{
		int result = 0;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			if (s_context.getWindow() != null && s_context.getWindow().getDecorView() != null && s_context.getWindow().getDecorView().getRootWindowInsets() != null)
			{
				DisplayCutout cutout = s_context.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
				if (cutout != null)
					result = cutout.getBoundingRects().size();
			}
		}

		return result;
	}

	public static boolean GetDisplaySafeArea(int[] arr)
	{
		// Reads the margins CScreenController has stored instead of querying the window.
		return CScreenController.GetDisplaySafeMargins(s_context.glView, arr);
	}

	public static String GetDir(String folder)
	{
		// getDir creates the folder under the app's private data area if it is absent.
		File dir = s_context.getDir(folder, Context.MODE_PRIVATE);
		return dir.getPath();
	}

	public static boolean IsEnableNetworkChangeNotification()
	{
		return s_networkReachability.IsEnableNetworkChangeNotification();
	}

	public static boolean EnableNetworkChangeNotification(boolean enable, boolean checkNow)
	{
		return s_networkReachability.EnableNetworkChangeNotification(enable, checkNow);
	}

	public static boolean checkInternetConnection()
	{
		return s_networkReachability.checkInternetConnection();
	}

	/**
	 * Copies each non-synthetic field declared by obj's own class into a map keyed by field name;
	 * inherited fields are not included. Any exception from field.get ends the loop, so the map
	 * then holds only the fields read before it.
	 */
	public static Map<String, Object> ConvertClassToDictionary(Object obj)
	{
		Map<String, Object> result = new HashMap<>();
		Field[] fields = obj.getClass().getDeclaredFields();

		try
		{
			for (Field field : fields)
			{
				if (!field.isSynthetic())
					result.put(field.getName(), field.get(obj));
			}
		}
		catch (Exception e)
		{

		}

		return result;
	}

	/**
	 * Any count other than 1 or 2, including 0, yields the default output mask.
	 */
	public static int GetChannelFormat(int channelCount)
	{
		switch (channelCount)
		{
			case 1:		return AudioFormat.CHANNEL_OUT_MONO;
			case 2:		return AudioFormat.CHANNEL_OUT_STEREO;
			default:	return AudioFormat.CHANNEL_OUT_DEFAULT;
		}
	}

	/**
	 * Builds a 16-bit PCM track for game audio. With isStatic false the track streams data written
	 * during playback; with true the data is written once before play. bufferSize is in bytes, so
	 * one second of 44100 Hz stereo is 44100 * 2 channels * 2 bytes = 176400.
	 */
	public static AudioTrack CreateAudioTrack(int sampleRate, int channelCount, int bufferSize, boolean isStatic)
	{
		AudioTrack track = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
				.setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRate).setChannelMask(GetChannelFormat(channelCount)).build())
				.setBufferSizeInBytes(bufferSize).setTransferMode(!isStatic ? AudioTrack.MODE_STREAM : AudioTrack.MODE_STATIC).build();

		return track;
	}

	/**
	 * Puts the native output sample rate in result[0] and frames per buffer in result[1], with 0
	 * for a missing property, and returns true if either is non-zero. A non-numeric property makes
	 * parseInt throw and the method returns false with result untouched, because both writes come
	 * after both parses.
	 */
	public static boolean GetAudioManagerProperties(int[] result)
	{
		try
		{
			AudioManager am = (AudioManager)s_context.getSystemService(Context.AUDIO_SERVICE);

			if (am != null)
			{
				int rate = 0;
				int bufSize = 0;

				String rateStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
				if (rateStr != null)
					rate = Integer.parseInt(rateStr);

				String bufSizeStr = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
				if (bufSizeStr != null)
					bufSize = Integer.parseInt(bufSizeStr);

				result[0] = rate;
				result[1] = bufSize;
				return rate != 0 || bufSize != 0;
			}
		}
		catch (Exception ex)
		{

		}

		return false;
	}

	/**
	 * Language code of the default locale, such as "hu", or an empty string if it cannot be read.
	 */
	public static String GetLocaleCode()
	{
		String localeCode = "";
		try
		{
			Locale locale = Locale.getDefault();
			if (locale != null)
				localeCode = locale.getLanguage();
		}
		catch (Exception ex)
		{

		}

		return localeCode;
	}

	/**
	 * Tries the network country on GSM phones, then the SIM country, then the default locale's
	 * country, each upper-cased ("hu" becomes "HU"). An empty value falls through to the next
	 * source, and an exception returns the empty string.
	 */
	public static String GetCountryCode()
	{
		String countryCode = "";
		try
		{
			TelephonyManager manager = (TelephonyManager)s_context.getSystemService(Context.TELEPHONY_SERVICE);
			if (manager != null)
			{
				if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
				{
					String networkCode = manager.getNetworkCountryIso();
					if (!TextUtils.isEmpty(networkCode))
						return networkCode.toUpperCase();
				}

				String simCode = manager.getSimCountryIso();
				if (!TextUtils.isEmpty(simCode))
					return simCode.toUpperCase();
			}

			Locale locale = Locale.getDefault();
			if (locale != null)
				countryCode = locale.getCountry().toUpperCase();
		}
		catch (Exception ex)
		{

		}

		return countryCode;
	}

	public static boolean IsEUUser()
	{
		// The list holds the EU member codes plus GB, CH, NO, IS and LI.
		String[] gdprCountries = { "BE", "GR", "LT", "PT", "BG", "ES", "LU", "RO", "CZ", "FR", "HU", "SI", "DK", "HR", "MT", "SK", "DE", "IT", "NL", "FI", "EE", "CY", "AT", "SE", "IE", "LV", "PL", "GB", "CH", "NO", "IS", "LI" };
		List<String> gdprCountryList = Arrays.asList(gdprCountries);

		// An empty country code matches no entry, so an unknown country counts as outside the
		// list.
		if (gdprCountryList.contains(GetCountryCode().toUpperCase()))
			return true;

		return false;
	}

	public static boolean IsAmazon()
	{
		return false;
	}

	public static FreeCellActivity GetActivity()
	{
		return s_context;
	}

	/**
	 * This getter and setter share the activity field destroyResourcesOnPause.
	 */
	public static void SetDestroyResourcesOnPause(boolean value)
	{
		s_context.destroyResourcesOnPause = value;
	}

	public static boolean GetDestroyResourcesOnPause()
	{
		return s_context.destroyResourcesOnPause;
	}

	/**
	 * skip may skip fewer bytes than asked, and a single read may return fewer than length bytes,
	 * so false can mean a short read. output must hold at least length bytes.
	 */
	public static boolean GetAssetBuffer(String fileName, int start, int length, byte[] output)
	{
		// try-with-resources closes the asset stream on every path, including when skip or read
		// throws.
		try (final InputStream in = s_context.getAssets().open(fileName, AssetManager.ACCESS_BUFFER))
		{
			in.skip(start);
			int readCount = in.read(output, 0, length);

			return (readCount == length);
		}
		catch (IOException ex)
		{
			return false;
		}
	}

	public static boolean GetFileBuffer(String path, int start, int length, byte[] output)
	{
		return GetUriBuffer("file://" + path, start, length, output);
	}

	/**
	 * path must already be a complete URI string; skip and read here follow the same short-read
	 * rules as GetAssetBuffer.
	 */
	public static boolean GetUriBuffer(String path, int start, int length, byte[] output)
	{
		Uri uri = Uri.parse(path);
		try (final InputStream in = s_context.getContentResolver().openInputStream(uri))
		{
			in.skip(start);
			int readCount = in.read(output, 0, length);

			return (readCount == length);
		}
		catch (IOException ex)
		{
			return false;
		}
	}

	/**
	 * Reports the size as the stream's available() count, the bytes readable without blocking, and
	 * returns -1 when opening throws.
	 */
	public static int GetAssetBufferSize(String fileName)
	{
		try
		{
			final InputStream in = s_context.getAssets().open(fileName, AssetManager.ACCESS_BUFFER);
			final int length = in.available();
			in.close();
			return length;
		}
		catch (IOException ex)
		{
			return -1;
		}
	}

	public static int GetFileBufferSize(String path)
	{
		return GetUriBufferSize("file://" + path);
	}

	/**
	 * Same as GetAssetBufferSize but for any URI the content resolver can open.
	 */
	public static int GetUriBufferSize(String path)
	{
		try
		{
			Uri uri = Uri.parse(path);
			final InputStream in = s_context.getContentResolver().openInputStream(uri);
			final int length = in.available();
			in.close();
			return length;
		}
		catch (IOException ex)
		{
			return -1;
		}
	}

	/**
	 * Returns true once the dialog task is queued on the main thread, before the dialog appears or
	 * any text is entered.
	 */
	public static boolean ShowTextEdit(String text, int maxLength, int type, boolean isPassword)
	{
		new Handler(Looper.getMainLooper()).post(new TextInputDialogTask(text, maxLength, type, isPassword));
		return true;
	}

	/**
	 * Returns the same activity as GetActivity.
	 */
	public static FreeCellActivity getActivityInstance() {
		return s_context;
	}



};
