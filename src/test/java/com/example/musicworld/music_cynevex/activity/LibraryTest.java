/*
 * Drives the music library screen and the screens it opens under Robolectric, with
 * MediaStoreProvider loaded from the library-songs.txt resource before each test. Helpers build an
 * activity and drain the main looper, switch the view pager to a tab and fetch the attached
 * fragment of the wanted class, and force a fixed layout so recycler rows exist to click. They
 * also fire items of the latest popup menu or list dialog. A pick travels back as a RESULT_OK
 * intent carrying selected_music_path, selected_music_name and selected_music_album, which
 * pickedFrom checks and returns. The last two tests call MusicUtils and SongQuery directly to
 * check album and artist grouping and playlist storage.
 */
package com.example.musicworld.music_cynevex.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.fragment.AlbumsFragment;
import app.fragment.SongsFragment;
import app.fragment.ArtistsFragment;
import app.fragment.GenresFragment;
import app.fragment.PlaylistsFragment;
import app.mediastore.MediaStoreProvider;
import app.music.player.library.model.AlbumData;
import app.music.player.library.model.ArtistItem;
import app.music.player.library.model.Playlist;
import app.music.player.library.model.Song;
import app.music.player.library.query.SongQuery;
import app.preferences.PrefsManager;

import b.y.MusicUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.nhmedia.djmusicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music library, run the way a user goes, on the stand-in media store. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Set again in setUp for every test and used as the Context for store, playlist and preference
     * calls.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static PrefsManager instance so preferences read by an earlier test, such as
        // a remembered tab, are not carried into this one.
        PrefsManager.instance = null;
        // Songs come from the library-songs.txt classpath resource; if it is missing, getResource
        // returns null and toURI throws before any test runs.
        MediaStoreProvider.install(app, new File(getClass().getResource("/library-songs.txt").toURI()));
    }

    /**
     * Runs every task queued on the main looper, so posted loads and adapter updates have finished
     * before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then lets its pages
     * load their data.
     */
    static VirtualDJ_AddSongsActivity library() {
        VirtualDJ_AddSongsActivity a = Robolectric.buildActivity(VirtualDJ_AddSongsActivity.class).setup().get();
        idle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(VirtualDJ_AddSongsActivity a, int tab, Class<T> type) {
        a.viewPager.setCurrentItem(tab);
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type);
    }

    static RecyclerView laidOut(RecyclerView rv) {
        // Both sizes are EXACTLY 1080 by 1920, and the list is laid out to that box; without this
        // step findViewHolderForAdapterPosition finds no holders to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // A position that is not bound after layout makes findViewHolderForAdapterPosition return
        // null, so the test fails with a NullPointerException rather than an assertion.
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds and resumes any activity from an intent, typically one another screen only asked to
     * start, so that screen can be exercised for real.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    static void chooseMenuItem(int id) {
        // Calls the latest popup menu's click listener directly with the item of the given id, the
        // same call a tap on that item makes.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    static void chooseInListDialog(int position) {
        // The cast requires the latest dialog to be a MaterialDialog; its ListView is found by
        // walking the window's view tree.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        // No row view is passed; the position doubles as the item id.
        list.performItemClick(null, position, position);
        idle();
    }

    /**
     * Depth-first search that returns the first ListView found under v, or null when the tree
     * holds none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * Requires the activity to have finished with RESULT_OK, then hands back its result intent for
     * the caller to read extras from.
     */
    Intent pickedFrom(Activity a) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void tabsBackSearchAndTheLastTabIsReopened() {
        VirtualDJ_AddSongsActivity a = library();
        // Tab order the pager must show, Playlists at index 0 through Genres at index 4.
        String[] names = {"Playlists", "Songs", "Albums", "Artists", "Genres"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], a.tabLayout.getTabAt(i).getText());
        // With no saved tab the library opens on Songs, index 1.
        assertEquals(1, a.viewPager.getCurrentItem());
        a.tabLayout.getTabAt(3).select();
        // Choosing Artists in the first activity is remembered, so a second library activity opens
        // on index 3.
        assertEquals(3, library().viewPager.getCurrentItem());

        a.findViewById(R.id.iv_search).performClick();
        // Search is started for a result, so a song picked there can come back through this
        // screen.
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VirtualDJ_SearchLibraryActivity.class.getName(), search.getComponent().getClassName());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tabIsNotReopenedWhenRememberingIsOff() {
        PrefsManager prefs = PrefsManager.getInstance(app);
        // commit writes both values at once before the activity reads them; with remembering off,
        // the saved page 4 is ignored and the pager starts at 0.
        prefs.preferences.edit().putBoolean(prefs.rememberLastTabKey, false).putInt(prefs.lastPageKey, 4).commit();
        assertEquals(0, library().viewPager.getCurrentItem());
    }

    @Test
    public void aSongPickedInTheSongsTabOrASubScreenIsTheLibrarysResult() {
        VirtualDJ_AddSongsActivity a = library();
        SongsFragment songs = page(a, 1, SongsFragment.class);
        assertEquals("Blue Hour", songs.songs.get(0).title);
        row(songs.recyclerView, 0).performClick();
        Intent picked = pickedFrom(a);
        assertEquals("/sdcard/Music/blue_hour.mp3", picked.getStringExtra("selected_music_path"));
        assertEquals("Blue Hour", picked.getStringExtra("selected_music_name"));
        // The album extra is the art Uri MusicUtils builds from the song's albumId, sent as a
        // string.
        assertEquals(MusicUtils.getAlbumArtUri(songs.songs.get(0).albumId).toString(), picked.getStringExtra("selected_music_album"));

        // A song picked on a screen the library opened becomes the library's own result.
        VirtualDJ_AddSongsActivity b = library();
        row(page(b, 2, AlbumsFragment.class).recyclerView, 0).performClick();
        // peek leaves the request queued; its intent is used to run the album screen itself.
        Intent open = shadowOf(b).peekNextStartedActivityForResult().intent;
        VirtualDJ_AlbumActivity album = start(VirtualDJ_AlbumActivity.class, open);
        row(album.recyclerView, 0).performClick();
        // receiveResult hands the album screen's result to b as onActivityResult would, and b then
        // finishes with that same song as its own result.
        shadowOf(b).receiveResult(open, Activity.RESULT_OK, pickedFrom(album));
        assertEquals("Rain Dance", pickedFrom(b).getStringExtra("selected_music_name"));
    }

    @Test
    public void playlistsAreCreatedFilledOpenedAndRemoved() {
        VirtualDJ_AddSongsActivity a = library();
        PlaylistsFragment lists = page(a, 0, PlaylistsFragment.class);
        lists.getView().findViewById(R.id.iv_add_playlist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        // A name made only of spaces is refused with a toast and the dialog stays up.
        name.setText("   ");
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("Enter Your Playlist Name", ShadowToast.getTextOfLatestToast());
        name.setText("Party");
        dialog.findViewById(R.id.tv_save).performClick();
        assertFalse(dialog.isShowing());
        // A valid name closes the dialog and the Playlists list shows exactly one entry.
        assertEquals(1, lists.recyclerView.getAdapter().getItemCount());

        // "more" on a song row adds it to the playlist; the same name again is refused.
        SongsFragment songs = page(a, 1, SongsFragment.class);
        // Songs 2 and then 0 go into Party, which sits at entry 1 of the choose dialog; entry 0
        // opens the create-playlist dialog used below.
        for (int i : new int[]{2, 0}) {
            laidOut(songs.recyclerView).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_more).performClick();
            chooseMenuItem(R.id.add_to_playlist);
            chooseInListDialog(1);
        }
        laidOut(songs.recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more).performClick();
        chooseMenuItem(R.id.add_to_playlist);
        chooseInListDialog(0);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_name)).setText("Party");
        create.findViewById(R.id.tv_save).performClick();
        // Creating a playlist under a name already in the store shows playlist_exists formatted
        // with that name.
        assertEquals(app.getString(R.string.playlist_exists, "Party"), ShadowToast.getTextOfLatestToast());

        // The playlist opens with its tracks in the order they were added; one is removed.
        Playlist party = MusicUtils.getPlaylists(app).get(0);
        VirtualDJ_PlaylistActivity p = start(VirtualDJ_PlaylistActivity.class, new Intent(app, VirtualDJ_PlaylistActivity.class).putExtra("playList", party));
        assertEquals(2, p.tracks.size());
        // Tracks keep the order they were added in: song 2 first, then Blue Hour, song 0.
        assertEquals(songs.songs.get(2).title, p.tracks.get(0).title);
        row(p.recyclerView, 0).findViewById(R.id.iv_more).performClick();
        chooseMenuItem(R.id.remove_from_playlist);
        // Removal waits for the confirmation dialog's tv_delete button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertEquals(1, p.tracks.size());
        assertEquals("Blue Hour", p.tracks.get(0).title);

        // Removing the playlist asks first.
        row(lists.recyclerView, 0).findViewById(R.id.iv_more).performClick();
        chooseMenuItem(R.id.remove_the_playlist);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(MusicUtils.getPlaylists(app).isEmpty());
        // With no playlists left the fragment shows its empty view.
        assertEquals(View.VISIBLE, lists.emptyView.getVisibility());
    }

    @Test
    public void albumArtistAndGenreGridsOpenTheirSongs() {
        // A genre row with no member songs is inserted before the library loads.
        ContentValues empty = new ContentValues();
        empty.put("name", "Polka");
        app.getContentResolver().insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, empty);
        VirtualDJ_AddSongsActivity a = library();

        AlbumsFragment albums = page(a, 2, AlbumsFragment.class);
        assertEquals(5, albums.albums.size());
        // Row 1 of the Albums grid is City Lights, whose second song is Neon Rain.
        row(albums.recyclerView, 1).performClick();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        VirtualDJ_AlbumActivity album = start(VirtualDJ_AlbumActivity.class, open);
        assertEquals("City Lights", album.titleView.getText().toString());
        assertEquals(2, album.songs.size());
        row(album.recyclerView, 1).performClick();
        assertEquals("Neon Rain", pickedFrom(album).getStringExtra("selected_music_name"));

        ArtistsFragment artists = page(a, 3, ArtistsFragment.class);
        row(artists.recyclerView, 0).performClick();
        VirtualDJ_ArtistActivity artist = start(VirtualDJ_ArtistActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        assertEquals("Ann Lee", artist.titleView.getText().toString());
        assertEquals(3, artist.songs.size());

        // The genre with no songs is left out and removed from the store.
        GenresFragment genres = page(a, 4, GenresFragment.class);
        assertEquals(3, genres.genres.size());
        // Querying the store directly shows the empty genre row was deleted, not just hidden from
        // the grid.
        assertEquals(3, app.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        assertEquals("House", genres.genres.get(1).name);
        row(genres.recyclerView, 1).performClick();
        VirtualDJ_GenresActivity genre = start(VirtualDJ_GenresActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        assertEquals(1, genre.songs.size());
        row(genre.recyclerView, 0).performClick();
        assertEquals("Blue Hour", pickedFrom(genre).getStringExtra("selected_music_name"));

        // An album id that matches no songs shows the empty view rather than an empty list.
        VirtualDJ_AlbumActivity none = start(VirtualDJ_AlbumActivity.class, new Intent(app, VirtualDJ_AlbumActivity.class).putExtra("albumId", 999L));
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
    }

    @Test
    public void searchShowsSectionsOpensAlbumsAndPicksSongs() {
        VirtualDJ_SearchLibraryActivity s = start(VirtualDJ_SearchLibraryActivity.class, new Intent(app, VirtualDJ_SearchLibraryActivity.class));
        s.searchText.setText("blue");
        // Results mix section header strings with matches; for "blue" the six entries are three
        // headers at 0, 2 and 4, each followed by one match at 1, 3 and 5.
        ArrayList<Object> r = s.results;
        assertEquals(6, r.size());
        assertEquals("DJ_Songs", r.get(0));
        assertEquals("Albums", r.get(2));
        assertEquals("Artists", r.get(4));
        assertEquals("Blue Notes", ((TextView) row(s.recyclerView, 3).findViewById(R.id.tv_title)).getText().toString());
        row(s.recyclerView, 3).performClick();
        // The album match at position 3 opens the album screen for a result.
        assertEquals(VirtualDJ_AlbumActivity.class.getName(), shadowOf(s).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A section shows only when it has matches.
        s.searchText.setText("night");
        // Two entries means one header and one match; sections with no matches add no header.
        assertEquals(2, s.results.size());
        s.searchText.setText("");
        // Results are read right after setText with no idle, so the search must update them within
        // the call.
        assertEquals(0, s.recyclerView.getAdapter().getItemCount());

        s.searchText.setText("blue");
        row(s.recyclerView, 1).findViewById(R.id.iv_more).performClick();
        chooseMenuItem(R.id.add_to_playlist);
        // The song row's "add to playlist" menu item opens the MaterialDialog playlist chooser.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        row(s.recyclerView, 1).performClick();
        assertEquals("/sdcard/Music/blue_hour.mp3", pickedFrom(s).getStringExtra("selected_music_path"));
    }

    @Test
    public void songsAreGroupedIntoAlbumsAndAlbumsIntoArtists() {
        ArrayList<Song> all = SongQuery.toSongs(
                SongQuery.query(app, null, null, "artist_key, year DESC, track, title_key"));
        ArrayList<AlbumData> albums = MusicUtils.splitIntoAlbums(all);
        assertEquals(5, albums.size());
        assertEquals("City Lights", albums.get(0).getTitle());
        assertEquals(2, albums.get(0).songs.size());
        assertEquals("Quiet Hours", albums.get(1).getTitle());
        ArrayList<ArtistItem> artists = MusicUtils.splitIntoArtists(albums);
        assertEquals(4, artists.size());
        // Counts of one use the singular word, so the text reads "1 Album | 1 Song".
        assertEquals("2 Albums | 3 Songs", MusicUtils.albumAndSongCountText(artists.get(0)));
        assertEquals("1 Album | 1 Song", MusicUtils.albumAndSongCountText(artists.get(1)));
    }

    @Test
    public void playlistNamesAndTrackRemovalTouchOnlyTheirOwnPlaylist() {
        long one = MusicUtils.createPlaylist(app, "One");
        long two = MusicUtils.createPlaylist(app, "Two");
        assertTrue(MusicUtils.playlistExists(app, "One"));
        assertFalse(MusicUtils.playlistExists(app, "Three"));
        ArrayList<Song> all = SongQuery.toSongs(
                SongQuery.query(app, null, null));
        // Both playlists get every song, so any removal from Two must leave One untouched.
        MusicUtils.addToPlaylist(app, all, one, false);
        MusicUtils.addToPlaylist(app, all, two, false);
        VirtualDJ_PlaylistActivity p = start(VirtualDJ_PlaylistActivity.class, new Intent(app, VirtualDJ_PlaylistActivity.class).putExtra("playList", new Playlist(two, "Two")));
        // Calls the remove dialog for track 0 directly instead of going through the row's menu.
        p.showRemoveDialog(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertEquals(all.size() - 1, p.tracks.size());
        // One still holds every song in the store after the removal from Two.
        assertEquals(all.size(), app.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", one), null, null, null, null).getCount());
    }
}
