package configclient;

import android.content.Context;

/** Stand-in for Firebase Remote Config's component: it holds the default client. */
public class RemoteConfigProvider {
    private final RemoteConfigClient client;

    public RemoteConfigProvider(Context context) {
        this.client = new RemoteConfigClient(context);
    }

    public RemoteConfigClient getDefault() {
        return client;
    }
}
