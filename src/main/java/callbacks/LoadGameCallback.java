package callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.helper.glengine.EngineLog;
import com.helper.glengine.GLRenderer;
import com.helper.glengine.GooglePlayGameServiceHelper;
import com.helper.glengine.GooglePlayGameServicePlugin;

/**
 * A snapshot that could not be opened or read: the engine gets an empty, failed load and the
 * load-failed event carries the snapshot name.
 */
public final class LoadGameCallback implements OnFailureListener
{
	public GooglePlayGameServicePlugin plugin;
	public String snapshotName;
	public int requestId;

	@Override
	public void onFailure(Exception e)
	{
		EngineLog.d("Play Games", "Snapshot load failed. Error message: " + e.getMessage());
		synchronized (GLRenderer.m_lockObjectUpdate)
		{
			// The engine gets empty contents, null metadata and success false, under the same
			// update lock that LoadGameListener uses for this call.
			GooglePlayGameServiceHelper.OnLoadSavedGames(snapshotName, new byte[0], null, false, requestId);
		}
		// The event is sent after the lock is released, so the engine already holds the failed
		// load when it arrives.
		plugin.SendEvent(plugin.m_eventSaveGameLoadFailed, snapshotName);
	}
}
