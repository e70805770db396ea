package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.helper.glengine.EngineLog;
import com.helper.glengine.GLRenderer;
import com.helper.glengine.GooglePlayGameServiceHelper;
import com.helper.glengine.GooglePlayGameServicePlugin;

import callbacks.LoadGameCallback;

/**
 * Hands an opened snapshot's contents to the engine, then sends the load success or failure event
 * with the snapshot name. An empty save counts as loaded only when allowAutoCreate is set.
 */
public final class LoadGameListener implements OnSuccessListener
{
	public final GooglePlayGameServicePlugin plugin;
	public final String uniqueName;
	public final boolean allowAutoCreate;
	public final int requestCode;

	public LoadGameListener(GooglePlayGameServicePlugin plugin, String uniqueName, boolean allowAutoCreate, int requestCode)
	{
		this.plugin = plugin;
		this.uniqueName = uniqueName;
		this.allowAutoCreate = allowAutoCreate;
		this.requestCode = requestCode;
	}

	@Override
	public void onSuccess(Object arg)
	{
		try
		{
			// On a conflict the conflicting snapshot is read, otherwise the opened one, as in
			// SaveGameWriter.
			SnapshotsClient.DataOrConflict dataOrConflict = (SnapshotsClient.DataOrConflict)arg;
			// Open results that are a conflict hold no data, so the conflicting snapshot is read
			// instead.
			Snapshot snapshot = dataOrConflict.getConflict() != null ? dataOrConflict.getConflict().getConflictingSnapshot() : dataOrConflict.getData();
			// Any read error goes to the catch below.
			byte[] bytes = snapshot.getSnapshotContents().readFully();
			// For example, 0 bytes with allowAutoCreate false is a failure, while 0 bytes with it
			// true is a new, empty save that counts as loaded.
			boolean success = bytes.length > 0 || allowAutoCreate;
			synchronized (GLRenderer.m_lockObjectUpdate)
			{
				GooglePlayGameServiceHelper.OnLoadSavedGames(uniqueName, bytes, snapshot.getMetadata(), success, requestCode);
			}
			plugin.SendEvent(success ? plugin.m_eventSaveGameLoadSuccess : plugin.m_eventSaveGameLoadFailed, uniqueName);
		}
		catch (Exception e)
		{
			EngineLog.d("Play Games", "Error while reading Snapshot.", e);
			// A read error ends like an open failure: an empty failed load and the failed event.
			LoadGameCallback onFailure = new LoadGameCallback();
			onFailure.plugin = plugin;
			onFailure.snapshotName = uniqueName;
			onFailure.requestId = requestCode;
			onFailure.onFailure(e);
		}
	}
}
