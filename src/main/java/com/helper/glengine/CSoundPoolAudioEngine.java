/*
 * Wraps a SoundPool for game audio that loads sounds from the app's assets and reports load
 * completion through a renderer event. The constructor finds or creates that event, builds the
 * pool and attaches a listener that receives this engine. If a silent loop is requested, it also
 * loads a silent asset. Static accessors expose the event handle and the silent sound id, and
 * record the silent stream id. SilentLoopIsEnabled turns true only after a positive stream id has
 * been stored.
 */
package com.helper.glengine;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.SoundPool;

@SuppressWarnings({"SpellCheckingInspection","unused"})
public class CSoundPoolAudioEngine {
    private SoundPool m_soundPool;
    // Stays -1 unless the silent loop was requested; becomes 0 if the silent asset failed to load.
    private int m_silentSoundID = -1;
    // Stays -1 until setSilentStreamID is called; only values above 0 count as an enabled loop.
    private int m_silentStreamID = -1;

    private long m_eventOnLoadComplete = 0;

    public CSoundPoolAudioEngine(int maxSound, boolean enableSilentLoop) {
        // Adds one stream for the silent loop so it does not reduce the number of game sounds;
        // asking for 8 builds a pool of 9.
        if (enableSilentLoop) maxSound++;
        // An existing event under the "Main:" name is reused; a handle of 0 means it was not
        // found, and then a new event is created.
        m_eventOnLoadComplete = COpenGLHelper.GetActivity().renderer.GetEventByName("Main:SoundPool::OnLoadComplete");
        if (m_eventOnLoadComplete == 0)
            m_eventOnLoadComplete = COpenGLHelper.GetActivity().renderer.CreateEvent("SoundPool::OnLoadComplete");

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        m_soundPool = new SoundPool.Builder().setMaxStreams(maxSound).setAudioAttributes(audioAttributes).build();

        if (m_soundPool != null) {
            m_soundPool.setOnLoadCompleteListener(new SoundPoolLoadCompleteListener(this));

            if (enableSilentLoop) {
                // SoundPool loads asynchronously: the id comes back at once, and completion
                // arrives later through the listener set above.
                m_silentSoundID = LoadBufferFromAsset("Audio/silent.ogg");
            }
        }
    }

    public static long getEventOnLoadComplete(CSoundPoolAudioEngine engine) {
        return engine.m_eventOnLoadComplete;
    }

    public static int getSilentSoundID(CSoundPoolAudioEngine engine) {
        return engine.m_silentSoundID;
    }

    public static void setSilentStreamID(CSoundPoolAudioEngine engine, int streamID) {
        engine.m_silentStreamID = streamID;
    }

    public SoundPool GetSoundPool() {
        return m_soundPool;
    }

    public int LoadBufferFromAsset(String assetName) {
        AssetManager am = COpenGLHelper.GetActivity().getAssets();

        try {
            AssetFileDescriptor afd = am.openFd(assetName);
            // Priority 1 is passed; a successful load returns a nonzero sound id.
            int soundID = m_soundPool.load(afd, 1);
            afd.close();

            return soundID;

        } catch (Exception ignored) {
        }

        // Any failure gives 0, including a missing asset or a null pool, because the catch takes
        // every Exception.
        return 0;
    }

    public boolean SilentLoopIsEnabled() {
        return (m_silentStreamID > 0);
    }
}
