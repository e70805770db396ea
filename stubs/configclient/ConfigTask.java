package configclient;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config's task that applies the settings to a client. */
public class ConfigTask implements Callable<Void> {
    private final RemoteConfigClient client;
    private final FetchSettings settings;

    public ConfigTask(int kind, RemoteConfigClient client, FetchSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.minimumFetchIntervalSeconds = settings.fetchIntervalSeconds;
        return null;
    }
}
