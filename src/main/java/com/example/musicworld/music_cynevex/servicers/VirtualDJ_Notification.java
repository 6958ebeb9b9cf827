/*
 * Runs as a started service that posts one ongoing notification for mixer decks A and B. For each
 * deck it shows the song title and whether that deck is playing, read from
 * VirtualDJ_MainActivity's static titleA, titleB and players. Every matching start command
 * rebuilds and reposts it under NOTIFICATION_ID, so it shows the state at that moment, and
 * onDestroy cancels the same id. Tapping it returns to the mixer.
 */
package com.example.musicworld.music_cynevex.servicers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;
import com.nhmedia.djmusicplayer.R;

/**
 * Shows the mixer's notification with the song on each deck. An intent with "start_service" or
 * "update_service" (re)posts it; stopping the service takes it away.
 */
public class VirtualDJ_Notification extends Service {
    public static final String CHANNEL_ID = "virtual_dj_mixer";
    /**
     * Shared by notify and cancel; posting again under it replaces the shown notification rather
     * than adding one.
     */
    public static final int NOTIFICATION_ID = 1101;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && (intent.hasExtra("start_service") || intent.hasExtra("update_service"))) {
            showNotification();
        }
        // If the system kills the service it is not restarted.
        return START_NOT_STICKY;
    }

    public void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android 8.0; creating a channel that already exists leaves it as
            // it is, so repeating this on every post changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.mixer_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(this, VirtualDJ_MainActivity.class);
        // Brings back the running mixer (closing the screens above it) instead of starting another.
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent content = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_dish)
                .setContentTitle(deckText(0, VirtualDJ_MainActivity.titleA))
                .setContentText(deckText(1, VirtualDJ_MainActivity.titleB))
                .setContentIntent(content)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /** "A: song (playing)" or "B: song (paused)" for one deck. */
    public String deckText(int deck, TextView title) {
        String song = title == null ? "" : title.getText().toString();
        boolean playing = false;
        try {
            // isPlaying throws IllegalStateException on a player in a bad state; the deck then
            // reads as paused.
            playing = VirtualDJ_MainActivity.players[deck] != null && VirtualDJ_MainActivity.players[deck].isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Example: deck 0 with title "Intro" and a playing player gives "A: Intro (" plus the
        // mixer_playing string plus ")"; a null TextView gives an empty song name.
        return (deck == 0 ? "A: " : "B: ") + song + " (" + getString(playing ? R.string.mixer_playing : R.string.mixer_paused) + ")";
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }
}
