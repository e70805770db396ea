package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigException: an error of the real-time stream. */
public class FirebaseRemoteConfigException extends Exception {
}
