package com.helper.glengine;

/**
 * Three screen steps (system UI reset, cutout, immersive flags), each answered by a subclass.
 */
public abstract class ScreenControllerImpl
{
    /**
     * Abstract, so every subclass must answer all three steps.
     */
    public abstract boolean hideSystemUiLegacy();
    public abstract boolean applyCutout();
    public abstract boolean applyImmersiveFlags();
}
