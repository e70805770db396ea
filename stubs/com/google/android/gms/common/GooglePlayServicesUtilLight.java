package com.google.android.gms.common;

/** Stand-in for Play services' GooglePlayServicesUtilLight constants: the client library's version code. */
public final class GooglePlayServicesUtilLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
