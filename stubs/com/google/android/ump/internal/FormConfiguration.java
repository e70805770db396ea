package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's form configuration, which a consent info update delivers. */
public final class FormConfiguration {
}
