/*
 * Lists the user's playlists and lets the user create one through a name dialog, open one in the
 * playlist activity, or remove one through a confirmation dialog. onCreateView only inflates the
 * layout and wires the add button. refreshPlaylists loads the list and rebuilds the adapter; it
 * runs on every onResume and after each create or remove. The playlists field is shared by the
 * refresh, the item listener and the remove menu, so positions given to the listener index the
 * list as of the last refresh.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapter.PlaylistAdapter;
import app.music.player.library.model.Playlist;

import b.y.MusicUtils;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_PlaylistActivity;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class PlaylistsFragment extends Fragment {
    public PlaylistAdapter adapter;
    public ArrayList<Playlist> playlists = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Position of the playlist last opened, used to pick the playlist sent to the activity.
     */
    public int selectedPosition;
    public TextView emptyView;

    /**
     * Static entry point used by the add button's listener to show the create dialog on the given
     * fragment.
     */
    public static void openCreateDialog(PlaylistsFragment playlistsFragment) {
        playlistsFragment.showCreateDialog();
    }

    /**
     * Static entry point used by both dialogs to rebuild the list after they change the media
     * store.
     */
    public static void reloadPlaylists(PlaylistsFragment playlistsFragment) {
        playlistsFragment.refreshPlaylists();
    }

    /**
     * Builds an untitled, non-cancelable dialog on a transparent window, so it closes only through
     * its create or cancel buttons.
     */
    public final void showCreateDialog() {
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DialogTheme2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_name_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EditText nameInput = dialog.findViewById(R.id.et_name);
        TextView saveButton = dialog.findViewById(R.id.tv_save);
        TextView titleText = dialog.findViewById(R.id.tv_title);

        titleText.setText("Create New Playlist");
        nameInput.setHint("Enter Playlist Name");
        saveButton.setText("Create");
        saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View view) {
                        // The name is trimmed first, so a name of only spaces counts as empty and
                        // " Mix " is checked and created as "Mix".
                        String playlistName = nameInput.getText().toString().trim();
                        if (playlistName.isEmpty()) {
                            Toast.makeText(getActivity(), "Enter Your Playlist Name", Toast.LENGTH_SHORT).show();
                        } else if (!MusicUtils.playlistExists(Objects.requireNonNull(getActivity()), playlistName)) {
                            MusicUtils.createPlaylist(getActivity(), playlistName);
                            PlaylistsFragment.reloadPlaylists(PlaylistsFragment.this);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.playlist_exists, playlistName), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    public final void refreshPlaylists() {
        if (this.playlists != null) {
            // runOnUiThread runs the action immediately when called on the main thread, as from
            // onResume or a dialog click, so playlists already holds the fresh result on the next
            // line.
            Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    playlists = MusicUtils.getPlaylists(
                            Objects.requireNonNull(getContext())
                    );
                }
            });
            // The empty text and the list swap visibility: with zero playlists the list is hidden
            // and no new adapter is attached.
            this.emptyView.setVisibility(playlists.size() > 0 ? View.GONE : View.VISIBLE);
            this.recyclerView.setVisibility(playlists.size() > 0 ? View.VISIBLE : View.GONE);
            if (this.playlists.size() > 0) {

                this.recyclerView.setHasFixedSize(true);

                this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                // Each refresh replaces any previous adapter with a new one over the freshly
                // loaded list.
                this.adapter = new PlaylistAdapter(getActivity(), this.playlists);

                this.recyclerView.setAdapter(this.adapter);
                this.adapter.listener = new PlaylistAdapter.PlaylistListener() {

                    @Override
                    public void onItemAction(int position, View view, String action) {
                        PopupMenu popupMenu;
                        if (action.equals("more")) {
                            popupMenu = new PopupMenu(new ContextThemeWrapper(getActivity(), R.style.PopupDialogTheme), view);
                            popupMenu.getMenuInflater().inflate(R.menu.menu_playlist_more, popupMenu.getMenu());
                            popupMenu.show();
                            popupMenu.setOnMenuItemClickListener(
                                    new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            // Only the remove item acts, but every popup click is
                                            // reported as handled.
                                            if (item.getItemId() == R.id.remove_the_playlist) {
                                                showRemoveDialog(playlists.get(position));
                                            }
                                            return true;
                                        }
                                    }
                            );
                            return;
                        }
                        selectedPosition = position;
                        Intent intent = new Intent(getActivity(), VirtualDJ_PlaylistActivity.class);
                        // The playlist object itself goes in the intent as the "playList" extra,
                        // so Playlist must be parcelable or serializable; as with albums, the ad
                        // helper receives the intent.
                        intent.putExtra("playList", playlists.get(selectedPosition));
                        intent.putExtra("start_for_result", true);
                        AdHelper.showFullAd(getActivity(), intent);
                    }
                };
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up playlists changed while another screen, such as the
        // playlist activity, was in front.
        refreshPlaylists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lib_playlists, container, false);
        this.recyclerView = view.findViewById(R.id.rv_playlists);
        this.emptyView = view.findViewById(R.id.tv_empty);
        (view.findViewById(R.id.iv_add_playlist)).setOnClickListener(new AddPlaylistClickListener(this));
        return view;
    }

    /**
     * Asks for confirmation before deleting the given playlist from the media store; like the
     * create dialog, it closes only through its buttons.
     */
    public final void showRemoveDialog(final Playlist playlist) {
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.DialogTheme2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remove_playlist_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ((TextView) dialog.findViewById(R.id.tv_des)).setText(
                new StringBuilder().append("remove the playlist \"").append(playlist.name).append('\"').append(" ?").toString());

        dialog.findViewById(R.id.tv_delete).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Context context = Objects.requireNonNull(getActivity());
                        // The single playlist is wrapped in a list so the selection builder below
                        // handles any number of ids.
                        ArrayList<Playlist> playlists = new ArrayList<>(Collections.singleton(playlist));

                        // Builds a selection such as "_id IN (12)" for one playlist or "_id IN
                        // (12,15)" for two; a comma goes only between ids, never after the last
                        // one.
                        StringBuilder selection = new StringBuilder().append("_id IN (");
                        for (int i = 0; i < playlists.size(); i++) {
                            selection.append(playlists.get(i).id);
                            if (i < playlists.size() - 1) {
                                selection.append(",");
                            }
                        }
                        selection.append(")");

                        try {
                            context.getContentResolver().delete(
                                    MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                                    selection.toString(),
                                    null
                            );
                            // Observers of the playlists URI are notified so other views of that
                            // data can reload.
                            context.getContentResolver().notifyChange(
                                    MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                                    null
                            );
                        } catch (SecurityException ignored) {
                        }
                        // The list is reloaded and the dialog closed even when the delete was
                        // refused with a SecurityException.
                        reloadPlaylists(PlaylistsFragment.this);
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
