/*
 * Static entry points, kept by @Keep, that read Remote Config values through the plugin stored by
 * InitHelper. Each method checks the plugin and its config object first and falls back when either
 * is null: KeyIsExist returns false and the getters return the caller's default. KeyIsExist merges
 * key names from the active and defaults caches. The getters treat an empty string value as
 * missing.
 */
package com.helper.glengine;

import androidx.annotation.Keep;

import java.util.TreeSet;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

@Keep
@SuppressWarnings("unused")
public class FirebaseRemoteConfigSDKHelper {
    /**
     * Set by the plugin's onInit; while it is null, every method returns its fallback.
     */
    static FirebaseRemoteConfigSDKPlugin s_plugin = null;

    @Keep
    public static void InitHelper(FirebaseRemoteConfigSDKPlugin plugin) {
        s_plugin = plugin;
    }

    @Keep
    public static boolean KeyIsExist(String key) {
        if (s_plugin == null) return false;
        if (s_plugin.mFirebaseRemoteConfig == null) return false;

        ConfigGetParameterHandler config = s_plugin.mFirebaseRemoteConfig.getHandler;

        // A null key becomes the empty string before it is passed as the prefix.
        if (key == null)
        {
            key = "";
        }

        TreeSet<String> keyNames = new TreeSet<>();
        // Either cache can hold no container yet; each one is read only when present. The TreeSet
        // merges names found in both, and any name found makes the result true.
        ConfigContainer container = config.activeCache.get();
        if (container != null)
        {
            keyNames.addAll(ConfigGetParameterHandler.getKeysByPrefix(key, container));
        }

        container = config.defaultsCache.get();
        if (container != null)
        {
            keyNames.addAll(ConfigGetParameterHandler.getKeysByPrefix(key, container));
        }

        return (!keyNames.isEmpty());
    }

    @Keep
    public static String GetConfig(String key, String defValue) {
        String res = defValue;

        if (s_plugin != null)
        {
            if (s_plugin.mFirebaseRemoteConfig != null)
            {
                res = s_plugin.mFirebaseRemoteConfig.getValue(key).asString();
                // A key with no value comes back as the empty string, so a missing key and an
                // empty value both give defValue.
                if (res.isEmpty()) res = defValue;
            }
        }

        return res;
    }

    @Keep
    public static float GetConfigNumber(String key, float defValue) {
        float res = defValue;

        if (s_plugin != null)
        {
            if (s_plugin.mFirebaseRemoteConfig != null)
            {
                FirebaseRemoteConfigValue v = s_plugin.mFirebaseRemoteConfig.getValue(key);

                // An empty value skips parsing and keeps defValue.
                if (!v.asString().isEmpty()) {
                    try {
                        // The static source (no value) gives 0.0 rather than the default.
                        if (v.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                            res = 0.0f;
                        } else {
                            String text = v.asString().trim();
                            try {
                                // The text is trimmed and parsed as a double, then narrowed: " 2.5
                                // " gives 2.5f and "1e40" gives Infinity. "abc" throws, and the
                                // catch below restores defValue.
                                res = Double.valueOf(text).floatValue();
                            } catch (NumberFormatException e) {
                                throw new IllegalArgumentException("[Value: " + text
                                        + "] cannot be converted to a double.", e);
                            }
                        }
                    }
                    catch (Exception ignored)
                    {
                        // Any exception in the branch, including the wrapped parse error, returns
                        // defValue.
                        res = defValue;
                    }
                }
            }
        }

        return res;
    }

    @Keep
    public static boolean GetConfigBool(String key, boolean defValue) {
        boolean res = defValue;

        if (s_plugin != null)
        {
            if (s_plugin.mFirebaseRemoteConfig != null)
            {
                FirebaseRemoteConfigValue v = s_plugin.mFirebaseRemoteConfig.getValue(key);

                if (!v.asString().isEmpty()) {
                    try {
                        // If asBoolean throws for text it cannot read as true or false, res keeps
                        // defValue.
                        res = v.asBoolean();
                    }
                    catch (Exception ignored)
                    {
                    }
                }
            }
        }

        return res;
    }
}
