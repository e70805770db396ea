/*
 * Marker type with no methods, accepted by AddEventListener as an event listener.
 */
package com.helper.glengine;

public interface INativeEventListener {
}
