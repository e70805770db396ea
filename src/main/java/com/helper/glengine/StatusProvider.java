package com.helper.glengine;

/**
 * Three separate status checks, each answered on its own by a subclass.
 */
public abstract class StatusProvider
{
    public abstract boolean isEnabled();
    public abstract boolean isConnected();
    public abstract boolean isAvailable();
}
