/*
 * Receives the result of opening a saved-game snapshot, writes the stored bytes into it, builds
 * metadata from the description, played time, progress value and optional cover image, and submits
 * the commit. SaveGameCommitListener then reports the commit through events keyed by eventKey. A
 * failure before submission sends the same commit-failed event, so the receiver sees one failure
 * signal whichever step broke.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import android.graphics.Bitmap;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.internal.CommitSnapshotRequest;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public final class SaveGameWriter implements OnSuccessListener
{
	/**
	 * Optional; when null, the metadata change carries no cover image.
	 */
	public final Bitmap coverImage;

	public final byte[] data;
	public final String description;
	public final String eventKey;
	public final GooglePlayGameServicePlugin plugin;
	public final SnapshotsClient snapshotClient;

	public final long playedTime;
	public final long progressValue;

	public SaveGameWriter(GooglePlayGameServicePlugin plugin, byte[] dataBytes, String description, long playedTime, long progressValue, Bitmap coverImage, SnapshotsClient snapshotClient, String eventKey)
	{
		this.plugin = plugin;
		this.data = dataBytes;
		this.description = description;
		this.playedTime = playedTime;
		this.progressValue = progressValue;
		this.coverImage = coverImage;
		this.snapshotClient = snapshotClient;
		this.eventKey = eventKey;
	}

	@Override
	public final void onSuccess(final Object arg)
	{
		// The result must be a DataOrConflict; this cast happens outside the try, so a failure
		// here is not reported as an event.
		SnapshotsClient.DataOrConflict dataOrConflict = (SnapshotsClient.DataOrConflict)arg;
		try
		{
			// On a conflict the conflicting snapshot is overwritten, otherwise the opened one.
			final SnapshotsClient.SnapshotConflict conflict = dataOrConflict.getConflict();
			Snapshot snapshot = null;
			if (conflict != null)
			{
				snapshot = conflict.getConflictingSnapshot();
			}
			else
			{
				snapshot = dataOrConflict.getData();
			}


			// The bytes are written before the metadata and commit request are built; if snapshot
			// is null, the resulting exception goes to the catch below.
			snapshot.getSnapshotContents().writeBytes(this.data);

			BitmapTeleporter bitmapTeleporter = null;
            if (coverImage != null)
			{
				bitmapTeleporter = new BitmapTeleporter(this.coverImage);
			}

			SnapshotMetadataChangeEntity metadataChange = new SnapshotMetadataChangeEntity(this.description, this.playedTime, bitmapTeleporter, null, this.progressValue);

			CommitSnapshotRequest commitOperation = new CommitSnapshotRequest(snapshot, metadataChange);

			// Success is delivered on the main thread; the failure listener is a second instance
			// sharing this writer's plugin and eventKey.
			Task commitTask = this.snapshotClient.api.submit(commitOperation);

			final SaveGameCommitListener onSuccessListener = new SaveGameCommitListener(this);
			commitTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);

			commitTask.addOnFailureListener(new SaveGameCommitListener(this));
		}
		catch (Exception e)
		{
			EngineLog.d("Play Games", "Error while writing Snapshot.", e);
			GooglePlayGameServicePlugin plugin = this.plugin;
			plugin.SendEvent(plugin.m_eventSaveGameCommitFailed, this.eventKey);
		}
	}
}
