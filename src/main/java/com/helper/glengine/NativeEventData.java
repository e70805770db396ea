/*
 * Holds a renderer, an event id and an argument array together; the varargs array is stored as
 * passed.
 */
package com.helper.glengine;

public final class NativeEventData {
    public final Object[] m_args;
    public final long m_eventId;
    public final GLRenderer m_renderer;

    public NativeEventData(GLRenderer renderer, long eventId, Object... args) {
        this.m_renderer = renderer;
        this.m_eventId = eventId;
        this.m_args = args;
    }
}
