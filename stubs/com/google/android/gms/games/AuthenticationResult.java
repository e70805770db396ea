package com.google.android.gms.games;

/** Stand-in for the Play Games SDK's sign-in result. */
public final class AuthenticationResult {
    private final boolean isAuthenticated;

    public AuthenticationResult(boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }
}
