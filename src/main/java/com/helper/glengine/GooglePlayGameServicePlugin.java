/*
 * Bridges the engine to Play Games Services: sign-in, opening and saving snapshots, and the
 * saved-games picker, with each outcome reported back as a renderer event. onMainInitialized
 * creates the event handles held in the m_event fields, and onDestroy sets them back to 0.
 * onResume starts a silent sign-in only while m_eventSignInSuccess is non-zero. Every request
 * method first requires PlayGamesSdk to have been initialized by onCreate, then submits a Task
 * whose listeners run later, so these methods return before any result arrives. m_isSignedIn and
 * m_signInProcessRunning stop a silent sign-in from starting after a success or while another
 * sign-in is in flight.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.Checks;
import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.internal.ConnectAction;
import com.google.android.gms.games.internal.GamesClientManager;
import com.google.android.gms.games.internal.GamesRequestClient;
import com.google.android.gms.games.internal.OpenSnapshotRequest;
import com.google.android.gms.games.internal.PlayGamesFacade;
import com.google.android.gms.games.internal.ShowSnapshotsRequest;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import callbacks.LoadGameCallback;
import compat.BackInvokeHelper;
import hu.almevio.freecell.FreeCellActivity;
import listeners.LoadGameListener;
import text.StringHelper;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Random;

public class GooglePlayGameServicePlugin extends IEngine2DPlugin {
    /**
     * onActivityResult compares against this request code to recognise the saved-games result, and
     * getSavedGamesRequestCode exposes it to other code.
     */
    private static int REQUEST_GMS_SAVED_GAMES = 948454;
    /**
     * Renderer event handles. Each is 0 until onMainInitialized creates it, and 0 again after
     * onDestroy.
     */
    public long m_eventIncrementAchievementsFailed;
    public long m_eventIncrementAchievementsSuccess;
    public long m_eventLoadAchievementsFailed;
    public long m_eventLoadAchievementsSuccess;
    public long m_eventRevealAchievementsFailed;
    public long m_eventRevealAchievementsSuccess;
    public long m_eventSaveGameCommitFailed;
    public long m_eventSaveGameCommitSuccess;
    public long m_eventSaveGameCreate;
    public long m_eventSaveGameLoad;
    public long m_eventSaveGameLoadFailed;
    public long m_eventSaveGameLoadSuccess;
    public long m_eventSaveGameUIShowFailed;
    public long m_eventSignInFailed;
    public long m_eventSignInSuccess;
    public long m_eventSubmitScoreFailed;
    public long m_eventSubmitScoreSuccess;
    public long m_eventUnlockAchievementsFailed;
    public long m_eventUnlockAchievementsSuccess;
    /**
     * Only the sign-in completion handlers set this; once it is true, signInSilently does nothing.
     */
    public boolean m_isSignedIn = false;
    /**
     * True from the moment SignIn or signInSilently submits a sign-in until a completion handler
     * in this class finishes; signInSilently will not start while it is set.
     */
    public boolean m_signInProcessRunning = false;

    /**
     * Static forwarders to the private completion handlers: the first reports the sign-in as
     * interactive, and handleSilentSignInResult reports it as silent.
     */
    public static void handleSignInResult(GooglePlayGameServicePlugin caller, Task task) {
        caller.onSignInComplete(task);
    }

    public static void handleSilentSignInResult(GooglePlayGameServicePlugin caller, Task task) {
        caller.onSilentSignInComplete(task);
    }

    public static int getSavedGamesRequestCode() {
        return REQUEST_GMS_SAVED_GAMES;
    }

    private void onSignInComplete(Task task) {
        // Both conditions are needed: a task that completes without error can still carry a result
        // whose isAuthenticated is false, and that case is reported as a failure.
        if (task.isSuccessful() && ((AuthenticationResult) task.getResult()).isAuthenticated()) {
            this.m_isSignedIn = true;
            onSignInSucceeded(false);
        } else {
            this.m_isSignedIn = false;
            onSignInFailed(false);
        }
        // The flag is cleared after the event is queued, in both outcomes, so a later onResume can
        // try again if this attempt failed.
        this.m_signInProcessRunning = false;
    }

    private void onSilentSignInComplete(Task task) {
        if (task.isSuccessful() && ((AuthenticationResult) task.getResult()).isAuthenticated()) {
            this.m_isSignedIn = true;
            onSignInSucceeded(true);
        } else {
            this.m_isSignedIn = false;
            onSignInFailed(true);
        }
        this.m_signInProcessRunning = false;
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public String GetHelperClassName() {
        return "GooglePlayGameServiceHelper";
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public String GetName() {
        return "GooglePlayGameService";
    }

    /**
     * Returns true at once. LoadGameListener handles the opened snapshot on the main thread with
     * the auto-create flag and request code, LoadGameCallback handles failure with the same name
     * and code, and a PlayGamesResultListener observes completion.
     */
    public boolean LoadGame(String uniqueName, boolean allowAutoCreate, int conflictPolicy, int requestCode) {
        Checks.checkNotNull("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayGamesSdk.application);
        Application applicationContext = PlayGamesSdk.getApplication();
        Task task = new GamesRequestClient(PlayGamesFacade.getClientManager(applicationContext)).submit(new OpenSnapshotRequest(uniqueName, conflictPolicy, false));
        LoadGameListener onSuccess = new LoadGameListener(this, uniqueName, allowAutoCreate, requestCode);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
        LoadGameCallback onFailure = new LoadGameCallback();
        onFailure.plugin = this;
        onFailure.snapshotName = uniqueName;
        onFailure.requestId = requestCode;
        task.addOnFailureListener(onFailure);
        task.addOnCompleteListener(new PlayGamesResultListener(7));
        return true;
    }

    /**
     * Opens the snapshot first, then writes data, cover image, description and score in the
     * success listener. Always returns true; failure is reported asynchronously through
     * SnapshotFailureListener.
     */
    public boolean SaveGame(String snapshotId, byte[] data, Bitmap coverImage, String description, long playedTime, long progressValue, int conflictPolicy) {
        Checks.checkNotNull("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayGamesSdk.application);
        GamesClientManager clientManager = PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication());
        GamesRequestClient requestClient = new GamesRequestClient(clientManager);
        // The writer receives this SnapshotsClient, which is built over the same request client,
        // so its later writes go through the same client manager as the open.
        SnapshotsClient snapshotsClient = new SnapshotsClient(requestClient);
        // The third OpenSnapshotRequest argument is true here and false in LoadGame.
        Task task = requestClient.submit(new OpenSnapshotRequest(snapshotId, conflictPolicy, true));
        SaveGameWriter onSuccess = new SaveGameWriter(this, data, description, playedTime, progressValue, coverImage, snapshotsClient, snapshotId);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
        SnapshotFailureListener onFailure = new SnapshotFailureListener(this, snapshotId, 1);
        task.addOnFailureListener(onFailure);
        return true;
    }

    /**
     * Returns true regardless of outcome. Success goes to PluginResultDispatcher on the main
     * thread, and failure goes to SnapshotFailureListener keyed by the title.
     */
    public boolean ShowSavedGamesUI(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
        Checks.checkNotNull("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayGamesSdk.application);
        Application applicationContext = PlayGamesSdk.getApplication();
        Task task = new GamesRequestClient(PlayGamesFacade.getClientManager(applicationContext)).submit(new ShowSnapshotsRequest(title, allowAdd, allowDelete, maxSnapshots));
        PluginResultDispatcher onSuccess = new PluginResultDispatcher(this);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
        SnapshotFailureListener onFailure = new SnapshotFailureListener(this, title, 0);
        task.addOnFailureListener(onFailure);
        return true;
    }

    public void SignIn() {
        Checks.checkNotNull("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                PlayGamesSdk.application);
        GamesClientManager clientManager = PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication());
        PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication());
        // Set before the connect task starts so that an onResume arriving while this sign-in runs
        // does not start a silent one as well.
        this.m_signInProcessRunning = true;
        Task task = GamesClientManager.execute(new ConnectAction(6, clientManager));
        task.addOnCompleteListener(new PluginResultCallback(this, 1));
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code or with no data are ignored. A picked snapshot sends
        // m_eventSaveGameLoad with its unique name, a request for a new save sends
        // m_eventSaveGameCreate with a generated name, and an Intent carrying neither extra sends
        // nothing.
        if (requestCode == REQUEST_GMS_SAVED_GAMES && data != null) {
            String gameName = null;
            if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                SnapshotMetadata metadata;
                // From API level 34 the metadata is read through BackInvokeHelper; lower levels
                // use the one-argument getParcelableExtra.
                if (Build.VERSION.SDK_INT >= 34) {
                    metadata = BackInvokeHelper.getSnapshotMetadata(data);
                } else {
                    metadata = data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
                }
                gameName = metadata.getUniqueName();
                SendEvent(this.m_eventSaveGameLoad, gameName);
            } else if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                // The name is "savedGame-" followed by a random non-negative integer below 2^281
                // written in base 13, so repeated create requests get different names with
                // overwhelming likelihood.
                gameName = StringHelper.concat("savedGame-", new BigInteger(281, new Random()).toString(13));
                SendEvent(this.m_eventSaveGameCreate, gameName);
            }
        }
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onCreate() {
        PlayGamesSdk.initialize(this.m_activity);
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onDestroy() {
        // Zeroing m_eventSignInSuccess also stops onResume from starting a silent sign-in after
        // destruction.
        this.m_eventSignInSuccess = 0;
        this.m_eventSignInFailed = 0;
        this.m_eventSubmitScoreSuccess = 0;
        this.m_eventSubmitScoreFailed = 0;
        this.m_eventLoadAchievementsSuccess = 0;
        this.m_eventLoadAchievementsFailed = 0;
        this.m_eventRevealAchievementsSuccess = 0;
        this.m_eventRevealAchievementsFailed = 0;
        this.m_eventUnlockAchievementsSuccess = 0;
        this.m_eventUnlockAchievementsFailed = 0;
        this.m_eventIncrementAchievementsSuccess = 0;
        this.m_eventIncrementAchievementsFailed = 0;
        this.m_eventSaveGameCreate = 0;
        this.m_eventSaveGameLoad = 0;
        this.m_eventSaveGameLoadSuccess = 0;
        this.m_eventSaveGameLoadFailed = 0;
        this.m_eventSaveGameUIShowFailed = 0;
        this.m_eventSaveGameCommitSuccess = 0;
        this.m_eventSaveGameCommitFailed = 0;
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onInit() {
        GooglePlayGameServiceHelper.InitHelper(this);
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onMainInitialized() {
        // These calls use the renderer's CreateEvent directly rather than the inherited
        // CreateEvent, so the events are global and do not go into this plugin's event container.
        this.m_eventSignInSuccess = this.m_activity.renderer.CreateEvent("GPAS::SignInSuccess");
        this.m_eventSignInFailed = this.m_activity.renderer.CreateEvent("GPAS::SignInFailed");
        this.m_eventSubmitScoreSuccess = this.m_activity.renderer.CreateEvent("GPGS::SubmitScoreSuccess");
        this.m_eventSubmitScoreFailed = this.m_activity.renderer.CreateEvent("GPGS::SubmitScoreFailed");
        this.m_eventLoadAchievementsSuccess = this.m_activity.renderer.CreateEvent("GPGS::LoadAchievementsSuccess");
        this.m_eventLoadAchievementsFailed = this.m_activity.renderer.CreateEvent("GPGS::LoadAchievementsFailed");
        this.m_eventRevealAchievementsSuccess = this.m_activity.renderer.CreateEvent("GPGS::RevealAchievementsSuccess");
        this.m_eventRevealAchievementsFailed = this.m_activity.renderer.CreateEvent("GPGS::RevealAchievementsFailed");
        this.m_eventUnlockAchievementsSuccess = this.m_activity.renderer.CreateEvent("GPGS::UnlockAchievementsSuccess");
        this.m_eventUnlockAchievementsFailed = this.m_activity.renderer.CreateEvent("GPGS::UnlockAchievementsFailed");
        this.m_eventIncrementAchievementsSuccess = this.m_activity.renderer.CreateEvent("GPGS::IncrementAchievementsSuccess");
        this.m_eventIncrementAchievementsFailed = this.m_activity.renderer.CreateEvent("GPGS::IncrementAchievementsFailed");
        this.m_eventSaveGameCreate = this.m_activity.renderer.CreateEvent("GPGS::SnapshotCreateRequest");
        this.m_eventSaveGameLoad = this.m_activity.renderer.CreateEvent("GPGS::SnapshotLoadRequest");
        this.m_eventSaveGameLoadSuccess = this.m_activity.renderer.CreateEvent("GPGS::SnapshotLoadSuccess");
        this.m_eventSaveGameLoadFailed = this.m_activity.renderer.CreateEvent("GPGS::SnapshotLoadFailed");
        this.m_eventSaveGameUIShowFailed = this.m_activity.renderer.CreateEvent("GPGS::SnapshotShowUIFailed");
        this.m_eventSaveGameCommitSuccess = this.m_activity.renderer.CreateEvent("GPGS::SnapshotCommitSuccess");
        this.m_eventSaveGameCommitFailed = this.m_activity.renderer.CreateEvent("GPGS::SnapshotCommitFailed");
    }

    @Override // com.helper.glengine.IEngine2DPlugin
    public void onResume() {
        // m_eventSignInSuccess is non-zero only between onMainInitialized and onDestroy, so a
        // silent sign-in never starts before the events it reports through exist.
        if (this.m_eventSignInSuccess != 0) {
            signInSilently();
        }
    }

    /**
     * Queues the failure event through SendEventOnEndUpdate with a one-entry map whose isSilent
     * value tells silent and interactive attempts apart.
     */
    public void onSignInFailed(boolean isSilent) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("isSilent", Boolean.valueOf(isSilent));
        GLRenderer glRenderer = this.m_activity.renderer;
        long eventId = this.m_eventSignInFailed;
        glRenderer.SendEventOnEndUpdate(eventId, data);
    }

    public void onSignInSucceeded(boolean isSilent) {
        FreeCellActivity fc = this.m_activity;
        Float delay = Float.valueOf(5.0f);
        // Before the success event is queued, the activity is asked to dispatch the "ShowBannerAd"
        // plugin event with false and a delay value of 5.0.
        fc.dispatchPluginEvent("ShowBannerAd", Boolean.FALSE, delay);
        HashMap<String, Object> data = new HashMap<>();
        data.put("isSilent", Boolean.valueOf(isSilent));
        GLRenderer glRenderer = this.m_activity.renderer;
        long eventId = this.m_eventSignInSuccess;
        glRenderer.SendEventOnEndUpdate(eventId, data);
    }

    public void signInSilently() {
        // Skipped when already signed in or while any sign-in is running, so repeated resumes
        // start at most one request at a time.
        if (!this.m_isSignedIn && !this.m_signInProcessRunning) {
            Checks.checkNotNull("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                    PlayGamesSdk.application);
            GamesClientManager clientManager = PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication());
            PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication());
            this.m_signInProcessRunning = true;
            // Reuses the client manager's pending sign-in completion source. The attached listener
            // differs from the one in SignIn only in its constructor argument: 0 here, 1 there.
            TaskCompletionSource signInTask = clientManager.signInTask.get();
            GamesClientManager.getSignInTask(clientManager.gamesOptions, signInTask).addOnCompleteListener(new PluginResultCallback(this, 0));
        }
    }
}
