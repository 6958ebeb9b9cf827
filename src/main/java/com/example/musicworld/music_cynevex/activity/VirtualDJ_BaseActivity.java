/*
 * Shared helpers for activities such as the album screen: a short disc-tilt animation, a two-step
 * add-to-playlist flow in which the first list entry hands off to a create-playlist dialog, and
 * update and rate-us prompts that open the store page. The playlist helpers are static and take
 * the activity they run in, while the update and rate dialogs are instance methods bound to this
 * activity. The three custom dialogs turn off back-button and outside-touch cancelling, so only
 * their own buttons close them.
 */
package com.example.musicworld.music_cynevex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.y.MusicUtils;

import app.ads.AdHelper;
import app.ads.RateUsHelper;
import app.music.player.library.model.Playlist;
import app.music.player.library.model.Song;

import com.afollestad.materialdialogs.MaterialDialog;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Extends the framework Activity rather than AppCompatActivity, so subclasses get no support
 * fragment manager from it.
 */
public class VirtualDJ_BaseActivity extends Activity {
    public static RotateAnimation rotateAnimation;

    /**
     * Tilts the view from 0 to 10 degrees over 2000 ms at a constant rate, pivoting at 55% of its
     * width and 20% of its height (type 1 is RELATIVE_TO_SELF). fillAfter keeps the view at 10
     * degrees once the animation ends. The static field holds only the latest animation and is
     * replaced on each call.
     */
    public static void startRotate(final ImageView disc_image) {
        rotateAnimation = new RotateAnimation(0.0f, 10.0f, 1, 0.55f, 1, 0.2f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        disc_image.startAnimation(rotateAnimation);
    }

    public static void showCreatePlaylistDialog(Activity activity, Song song) {
        final Activity activity2 = activity;
        final Dialog create_playlist_dialog = new Dialog(activity2, R.style.DialogTheme2);
        // Feature 1 is FEATURE_NO_TITLE, which has to be requested before setContentView; the
        // ColorDrawable with colour 0 makes the window background transparent behind the layout.
        create_playlist_dialog.requestWindowFeature(1);
        create_playlist_dialog.setContentView(R.layout.enter_name_dialog);
        Objects.requireNonNull(create_playlist_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        create_playlist_dialog.setCancelable(false);
        create_playlist_dialog.setCanceledOnTouchOutside(false);
        final EditText new_playlist_EdT = (EditText) create_playlist_dialog.findViewById(R.id.et_name);
        final TextView done_TV = (TextView) create_playlist_dialog.findViewById(R.id.tv_save);
        ((TextView) create_playlist_dialog.findViewById(R.id.tv_title)).setText("Create New Playlist");
        new_playlist_EdT.setHint("Playlist Name");
        done_TV.setText("Create");
        final Song song2 = song;
        final Dialog dialog = create_playlist_dialog;
        done_TV.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // The name is trimmed, so "  Rock " is checked and created as "Rock", and a name
                // of only spaces counts as empty. Toast duration 0 is LENGTH_SHORT.
                String playlist = new_playlist_EdT.getText().toString().trim();
                if (playlist.isEmpty()) {
                    Activity activity = activity2;
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append("Enter Your Playlist Name");
                    Toast.makeText(activity, sb.toString(), 0).show();
                    return;
                }
                // A duplicate name only shows the formatted playlist_exists message and leaves the
                // dialog open for another try. Otherwise the playlist is created first, and its
                // returned id is where the song, wrapped in a one-element list, is added; then the
                // dialog closes.
                if (MusicUtils.playlistExists(activity2, playlist)) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(activity2.getResources().getString(R.string.playlist_exists, new Object[]{playlist}));
                    Toast.makeText(activity2, sb2.toString(), 0).show();
                } else {
                    MusicUtils.addToPlaylist(activity2, new ArrayList(Collections.singleton(song2)), MusicUtils.createPlaylist(activity2, playlist), true);
                    dialog.dismiss();
                }
            }
        });
        create_playlist_dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                create_playlist_dialog.dismiss();
            }
        });
        create_playlist_dialog.show();
    }

    /**
     * Builds the choices from the playlists read at call time: slot 0 is "New Playlist" and slot j
     * is playlist j-1. With 3 playlists the dialog has 4 items, and tapping position 2 adds the
     * song to playlists.get(1). With no playlists, only "New Playlist" appears.
     */
    public static void showAddToPlaylistDialog(Activity activity, Song song) {
        final ArrayList<Playlist> playlists = MusicUtils.getPlaylists(activity);
        CharSequence[] items = new CharSequence[(playlists.size() + 1)];
        items[0] = "New Playlist";
        for (int j = 1; j < items.length; j++) {
            items[j] = ((Playlist) playlists.get(j - 1)).name;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .backgroundColor(activity.getResources().getColor(R.color.view_line))
                .titleColor(activity.getResources().getColor(R.color.white))
                .title("Add to playlist")
                .itemsColor(activity.getResources().getColor(R.color.hint_txt_color))
                .items(items);
        final Song song2 = song;
        final Activity activity2 = activity;
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Choosing the first entry closes this list and opens the create dialog for the
                // same song, which adds the song to the new playlist once a new name is given.
                if (position == 0) {
                    dialog.dismiss();
                    VirtualDJ_BaseActivity.showCreatePlaylistDialog(activity2, song2);
                    return;
                }
                dialog.dismiss();
                MusicUtils.addToPlaylist(activity2, new ArrayList(Collections.singleton(song2)), playlists.get(position - 1).id, true);
            }
        });
        builder.show();
    }

    /**
     * Back presses and outside touches cannot close this prompt, so its buttons are the only way
     * out. It is shown before the buttons are wired, which still works because taps are handled
     * later on the main thread.
     */
    public void showUpdateDialog() {
        final Dialog update_dilaog = new Dialog(this);
        update_dilaog.setContentView(R.layout.update_dialog);
        update_dilaog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        update_dilaog.setCancelable(false);
        update_dilaog.setCanceledOnTouchOutside(false);
        update_dilaog.show();
        TextView Update_button = (TextView) update_dilaog.findViewById(R.id.tv_update);
        TextView dismiss_button = (TextView) update_dilaog.findViewById(R.id.tv_dismiss);
        // Only updateApp 1 allows dismissing; any other value forces the user to go to the store.
        if (AdHelper.adConfig.updateApp == 1) {
            dismiss_button.setVisibility(View.VISIBLE);
        } else {
            dismiss_button.setVisibility(View.GONE);
        }
        Update_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RateUsHelper.openStorePage((Activity) VirtualDJ_BaseActivity.this);
                // With updateApp other than 1 the dialog stays open after the store opens, so the
                // prompt keeps blocking.
                if (AdHelper.adConfig.updateApp == 1) {
                    update_dilaog.dismiss();
                }
            }
        });
        dismiss_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                update_dilaog.dismiss();
            }
        });
    }

    /**
     * Rating opens the store page and closes the dialog, while the close icon only closes it; back
     * presses and outside touches are ignored.
     */
    public void showRateUsDialog() {
        final Dialog rate_us_dialog = new Dialog(this, R.style.DialogTheme2);
        rate_us_dialog.setContentView(R.layout.rate_us_dilaog);
        rate_us_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rate_us_dialog.setCancelable(false);
        rate_us_dialog.setCanceledOnTouchOutside(false);
        rate_us_dialog.show();
        ImageView close_btn = (ImageView) rate_us_dialog.findViewById(R.id.rate_close);
        ((TextView) rate_us_dialog.findViewById(R.id.TV_rateUs)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RateUsHelper.openStorePage((Activity) VirtualDJ_BaseActivity.this);
                rate_us_dialog.dismiss();
            }
        });
        final Dialog dialog = rate_us_dialog;
        close_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only defers to the framework; subclasses set their own layout and views.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
