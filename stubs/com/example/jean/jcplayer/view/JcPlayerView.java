// Stand-in for the player library's JcPlayerView (the library is not served here): a small working player
// that plays its playlist's assets through android.media.MediaPlayer and reports each event to its listener.
package com.example.jean.jcplayer.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jean.jcplayer.JcPlayerManagerListener;
import com.example.jean.jcplayer.general.JcStatus;
import com.example.jean.jcplayer.general.errors.OnInvalidPathListener;
import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.List;

public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private final TextView title;
    private final Button pauseButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeUpdate = new Runnable() {
        @Override
        public void run() {
            listener.onTimeChanged(status());
            handler.postDelayed(this, 1000);
        }
    };
    private List<JcAudio> playlist;
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio current;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        pauseButton = new Button(context);
        pauseButton.setText("Play");
        pauseButton.setOnClickListener(v -> togglePause());
        // This stub's view holds only a title and one play/pause button, while the library's
        // player view also has previous and next buttons and a seek bar.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(pauseButton);
    }

    /** Keeps this very list as the playlist, so that the caller sees each removal in it. */
    public void initPlaylist(List<JcAudio> playlist, JcPlayerManagerListener listener) {
        this.playlist = playlist;
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void removeAudio(JcAudio jcAudio) {
        playlist.remove(jcAudio);
    }

    public void playAudio(JcAudio jcAudio) {
        release();
        MediaPlayer player = new MediaPlayer();
        // This stub opens every song as an app asset, whereas the library also plays songs from
        // URLs, raw resources and file paths.
        try (AssetFileDescriptor fd = getContext().getAssets().openFd(jcAudio.getPath())) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (IOException e) {
            player.release();
            if (listener instanceof OnInvalidPathListener) {
                ((OnInvalidPathListener) listener).onPathError(jcAudio);
            } else {
                listener.onJcpError(e);
            }
            return;
        }
        try {
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            listener.onJcpError(e);
            return;
        }
        mediaPlayer = player;
        current = jcAudio;
        title.setText(jcAudio.getTitle());
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(timeUpdate);
            listener.onCompletedAudio();
        });
        listener.onPreparedAudio(status());
        resume();
        listener.onPlaying(status());
    }

    private void resume() {
        mediaPlayer.start();
        pauseButton.setText("Pause");
        handler.postDelayed(timeUpdate, 1000);
    }

    private void togglePause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(timeUpdate);
            pauseButton.setText("Play");
            listener.onPaused(status());
        } else {
            resume();
            listener.onContinueAudio(status());
        }
    }

    private JcStatus status() {
        return new JcStatus(current, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posts a notification naming the current song; with none played yet there is nothing to name. */
    public void createNotification() {
        if (current == null) {
            return;
        }
        NotificationManager manager = notificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(current.getTitle())
                .build());
    }

    private void release() {
        handler.removeCallbacks(timeUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Stops and releases playback and removes the notification. */
    public void kill() {
        release();
        notificationManager().cancel(NOTIFICATION_ID);
        listener.onStopped(new JcStatus(current, 0, 0));
    }
}
