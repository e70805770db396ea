package com.helper.glengine;

import android.media.SoundPool;

/**
 * Starts the silent loop once its sound is loaded; every other load is reported to the engine.
 */
public final class SoundPoolLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final CSoundPoolAudioEngine engine;

    public SoundPoolLoadCompleteListener(CSoundPoolAudioEngine engine) {
        this.engine = engine;
    }

    // from OnLoadCompleteListener
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 is a successful load. A failed load of the silent sound is reported like any
        // other load.
        if (status == 0 && sampleId == CSoundPoolAudioEngine.getSilentSoundID(this.engine)) {
            // Zero volume, looping for ever.
            CSoundPoolAudioEngine.setSilentStreamID(this.engine, soundPool.play(sampleId, 0f, 0f, 1, -1, 1f));
        } else {
            // Sent at the end of the engine update, carrying the sample ID and the status.
            COpenGLHelper.GetActivity().renderer.SendEventOnEndUpdate(CSoundPoolAudioEngine.getEventOnLoadComplete(this.engine), sampleId, status);
        }
    }
}
