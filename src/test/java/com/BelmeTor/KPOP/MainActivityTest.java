/*
 * Drives MainActivity under Robolectric and checks what the user sees: playlist rows, the player's
 * title and button, toasts, started intents, notifications, dialogs and ad objects. setUp builds a
 * resumed activity before each test, and the helpers read a row, its progress bar, the playing
 * title and the next started intent. Timed behavior is driven by idling the main looper, which
 * runs the player's once-a-second time updates and its completion callback.
 */
package com.BelmeTor.KPOP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.BelmeTor.KPOP";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;
    private JcPlayerView player;

    @Before
    public void setUp() {
        // The host's part: every song is 200 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        // setup() takes the activity through create, start and resume; the controller is kept so
        // tests can later drive pause, stop and destroy.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerView);
        player = activity.findViewById(R.id.jcplayer);
    }

    /**
     * Advances the main looper's clock, running the player's delayed time updates and, past a
     * song's end, its completion callback.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this only
     * works for rows on screen.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int progress(int position) {
        return ((ProgressBar) row(position).findViewById(R.id.progressSong)).getProgress();
    }

    /**
     * JcPlayerView adds its title view first and its play/pause button second, so child 0 holds
     * the playing song's title.
     */
    private CharSequence playing() {
        return ((TextView) player.getChildAt(0)).getText();
    }

    /**
     * Each call takes the next recorded start off the queue, so a later call sees the following
     * one, or null when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheWholePlaylistFullScreen() {
        // One row per playlist song; the player's list holds the same 33, with index 32 as its
        // last.
        assertEquals(33, list.getAdapter().getItemCount());
        assertEquals("My Heart Will Go On Ost Titanic ", ((TextView) row(0).findViewById(R.id.txtTitle)).getText());
        assertEquals("My Heart Will Go On   ", player.getMyPlaylist().get(32).getTitle());
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(activity.findViewById(R.id.anditex6).isSelected());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(" ", toolbar.getTitle());
        assertEquals(4, toolbar.getMenu().size());
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        // Both interstitials share one ad unit id, and each has a request pending once the
        // activity starts.
        assertEquals(activity.getString(R.string.anakuinter), activity.allvideointer.getAdUnitId());
        assertEquals(activity.getString(R.string.anakuinter), activity.albumvideointer.getAdUnitId());
        assertTrue(activity.allvideointer.isLoading() && activity.albumvideointer.isLoading());
    }

    @Test
    public void allVideosOpensAtOnceOrAfterTheFilledAd() {
        // With no filled ad the screen opens at once; after fill(), the click goes through the
        // ad's show(), which reports the close at once, and the screen still opens.
        activity.findViewById(R.id.allvideo).performClick();
        assertEquals(BestVideosCeline.class.getName(), started().getComponent().getClassName());
        activity.allvideointer.fill();
        activity.findViewById(R.id.allvideo).performClick();
        assertEquals(BestVideosCeline.class.getName(), started().getComponent().getClassName());
        // One start per click, and loading true with loaded false means a new request followed the
        // shown ad, since fill() had cleared loading.
        assertNull(started());
        assertTrue(activity.allvideointer.isLoading());
        assertFalse(activity.allvideointer.isLoaded());
    }

    @Test
    public void albumVideosOpensAtOnceWithoutAnAd() {
        activity.findViewById(R.id.albumvideo).performClick();
        assertEquals(CelineAlbumVideos.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tapPlaysThatSongAndItsRowShowsTheProgress() {
        row(2).performClick();
        assertEquals("It s All Coming Back to Me Now  ", playing());
        // After 50 s of the 200 s song the row holds 0.25 of its bar, 250 with a max of 1000; the
        // tolerance of 10 is 2 s of song.
        idle(50000);
        // Time updates come about once a second, so the last one may lag by a little.
        assertEquals(250, progress(2), 10);
        assertEquals(0, progress(1));
    }

    @Test
    public void deleteRemovesTheSongAndShiftsTheRows() {
        // Deletion toasts the position; counts are read only after 100 ms of looper time, and the
        // adapter and the player's shared list both drop to 32.
        row(0).findViewById(R.id.btnDelete).performClick();
        assertEquals("Delete song at position 0", ShadowToast.getTextOfLatestToast());
        idle(100);
        assertEquals(32, list.getAdapter().getItemCount());
        assertEquals(32, player.getMyPlaylist().size());
        // Row 0 now holds what was row 1, so it plays that song.
        row(0).performClick();
        assertEquals("The Power Of Love  ", playing());
    }

    @Test
    public void songThatCannotBeOpenedGivesThePathError() {
        // JcPlayerView opens songs with openFd on the assets, so a missing file fails there and
        // reaches the listener's path-error handler, which the toast shows.
        player.getMyPlaylist().set(0, JcAudio.createFromAssets("Lost", "missing.mp3"));
        row(0).performClick();
        assertEquals("missing.mp3 with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseNotifiesAndDestroyStopsThePlayer() {
        // Pausing the activity posts a notification titled with the current song; stop and destroy
        // cancel it.
        row(1).performClick();
        controller.pause();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals("The Power Of Love  ", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
        controller.stop().destroy();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // Logs are cleared first, so any MainActivity line during these 5 s would mean something
        // still ran after destroy.
        ShadowLog.clear();
        idle(5000);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").isEmpty());
    }

    @Test
    public void pauseContinueAndEndReachTheListener() {
        row(0).performClick();
        idle(10500);
        // Child 1 is the play/pause button; pressing it while the list is hidden must show the
        // list again.
        View control = player.getChildAt(1);
        list.setVisibility(View.GONE);
        control.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        // While paused no time updates run, so the progress stays put for 10 s.
        int paused = progress(0);
        idle(10000);
        assertEquals(paused, progress(0));
        control.performClick();
        // 10 s more of play adds 10/200 of 1000, that is 50, within the same lag of 10.
        idle(10000);
        assertEquals(paused + 50, progress(0), 10);
        list.setVisibility(View.GONE);
        // Idling 200 s runs past the song's end, and the completion must make the hidden list
        // visible again.
        idle(200000);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void menuItemsStartTheirPages() {
        shadowOf(activity).clickMenuItem(R.id.share_button);
        // Share starts a chooser whose EXTRA_INTENT is the SEND intent, its text ending with the
        // store link.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        // Each menu item at index i shows toasts[i] and opens a VIEW intent on pages[i].
        int[] items = {R.id.rate, R.id.moreapp, R.id.Update};
        String[] toasts = {"Rate Us", "More Apps", "Latest version Installed"};
        String[] pages = {STORE, "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", STORE};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }

    @Test
    public void backAsksToRateOrQuit() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You", shadowOf(dialog).getTitle());
        // The negative button opens the rating page with a thanks toast and leaves the activity
        // open; idle(10) lets the dialog's posted click work run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(STORE, started().getDataString());
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoScreensOpenOnTheirOwnLayouts() {
        // Each video screen's content root starts with a TextView carrying its label.
        ViewGroup all = Robolectric.setupActivity(BestVideosCeline.class).findViewById(android.R.id.content);
        ViewGroup album = Robolectric.setupActivity(CelineAlbumVideos.class).findViewById(android.R.id.content);
        assertEquals("All videos", ((TextView) all.getChildAt(0)).getText());
        assertEquals("Album videos", ((TextView) album.getChildAt(0)).getText());
    }
}
