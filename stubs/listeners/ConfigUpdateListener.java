package listeners;

import java.util.Set;

/** Stand-in for Firebase Remote Config's ConfigUpdateListener: told the keys that changed on the server. */
public interface ConfigUpdateListener {
    void onUpdate(Set<String> updatedKeys);
}
