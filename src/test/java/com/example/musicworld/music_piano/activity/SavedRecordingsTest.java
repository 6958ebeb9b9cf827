/*
 * Tests the saved-recordings list and the viewer it opens, using real files under the Robolectric
 * external storage directory. The list is checked after creation, after a refresh fired through
 * the SwipeRefreshLayout's private listener, and after a pause and resume. Before Q it reads Music
 * World/Piano Tunes instead of Movies/Piano Tunes. The viewer gets the file list and start index
 * as the ImageDataFile and Position extras, and its play, share and delete actions are checked
 * through started intents, toasts and whether files remain.
 */
package com.example.musicworld.music_piano.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.nhmedia.djmusicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedRecordingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates the folder and an empty file; a file that already exists is returned as is.
     */
    private static File file(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    /**
     * Runs queued main-looper tasks such as pending layout and dialog dismissal.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Piano Tunes list keeps only .mp4 files, refreshes on pull and opens the viewer. */
    @Test
    public void listsRecordingsRefreshesAndOpensViewer() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes");
        file(folder, "PlayPiano1.mp4");
        File note = file(folder, "notes.txt");
        SaveRecordActivity activity = Robolectric.buildActivity(SaveRecordActivity.class).setup().get();
        // Loading the list deletes the .txt file from disk, not only leaving it out.
        assertFalse(note.exists());
        assertEquals(Arrays.asList(new File(folder, "PlayPiano1.mp4")), activity.records);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nofound).getVisibility());

        file(folder, "PlayPiano2.mp4");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        RecyclerView list = activity.findViewById(R.id.rv_fileList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Reloading finishes within the call and clears the refreshing spinner.
        assertFalse(swipe.isRefreshing());

        // Idling lets the new rows be laid out, so child 1 exists to click.
        idle();
        list.getChildAt(1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewRecordActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("Position", -1));
        // The viewer gets the whole list and the tapped index, not only the tapped file.
        assertEquals(activity.records, viewer.getSerializableExtra("ImageDataFile"));
    }

    /** With every recording deleted (in the viewer), coming back empties the list and shows the empty text. */
    @Test
    public void comingBackWithNoRecordingsShowsTheEmptyText() throws IOException {
        File mp4 = file(new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes"), "PlayPiano1.mp4");
        ActivityController<SaveRecordActivity> controller = Robolectric.buildActivity(SaveRecordActivity.class).setup();
        // The file is deleted while the list is on screen, as deleting in the viewer would.
        assertTrue(mp4.delete());
        // Pausing and resuming makes the list reload and find nothing.
        SaveRecordActivity activity = controller.pause().resume().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_fileList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nofound).getVisibility());
    }

    /** Before Android Q the list comes from <external>/<app_name>/Piano Tunes. */
    @Test
    public void listsAppFolderBeforeQ() throws IOException {
        int sdk = Build.VERSION.SDK_INT;
        // Lowered inside try so the finally always restores it for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            File mp4 = file(new File(Environment.getExternalStorageDirectory(), "Music World/Piano Tunes"), "a.mp4");
            file(new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes"), "b.mp4");
            SaveRecordActivity activity = Robolectric.buildActivity(SaveRecordActivity.class).setup().get();
            // Only the app-folder file is listed; b.mp4 under Movies is ignored before Q.
            assertEquals(Arrays.asList(mp4), activity.records);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Opens the viewer on the given files at the given page and idles so the pager has made its
     * pages.
     */
    private ViewRecordActivity viewer(ArrayList<File> files, int position) {
        Intent intent = new Intent(app, ViewRecordActivity.class)
                .putExtra("ImageDataFile", files).putExtra("Position", position);
        ViewRecordActivity activity = Robolectric.buildActivity(ViewRecordActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Play and share hand the recording on as a content Uri; the page's delete drops the last page and goes back. */
    @Test
    public void viewerPlaysSharesAndDeletesLastPage() throws Exception {
        // FileProvider keeps each authority's folders in a static map, and each test has folders of its own.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The map is a private static field, so access is enabled before reading it with a null
        // target.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        File mp4 = file(new File(Environment.getExternalStorageDirectory(), "Movies/Piano Tunes"), "PlayPiano1.mp4");
        ViewRecordActivity activity = viewer(new ArrayList<>(Arrays.asList(mp4)), 0);
        View page = ((ViewPager) activity.findViewById(R.id.vp_view)).getChildAt(0);
        page.findViewById(R.id.im_vpPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // Play hands over a FileProvider content Uri under the piano_tunes root rather than a file
        // path.
        assertEquals("content://com.nhmedia.djmusicplayer.provider/piano_tunes/PlayPiano1.mp4", play.getData().toString());
        // The read grant lets the receiving player open the Uri.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // with no video player on the device, play says so instead of crashing
        shadowOf(app).checkActivities(true);
        // With activity checking on, no app resolves the view intent, so play must show
        // not_supported instead.
        page.findViewById(R.id.im_vpPlay).performClick();
        assertEquals(app.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
        // Checking is turned off again so the share chooser below can start.
        shadowOf(app).checkActivities(false);

        activity.findViewById(R.id.imShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share sends the same content Uri that play used.
        assertEquals(play.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));

        page.findViewById(R.id.im_delete).performClick();
        assertFalse(mp4.exists());
        // Deleting the only page leaves the adapter empty, and the viewer then finishes.
        assertEquals(0, activity.pagerAdapter.getCount());
        assertEquals("File Deleted Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The delete button asks about the page in view: "no" keeps the file, "yes" deletes it. */
    @Test
    public void deleteButtonAsksNoThenYes() throws IOException {
        // Recordings here lie outside Piano Tunes; the viewer works on whatever files it is given.
        File dir = app.getExternalFilesDir(null);
        File second = file(dir, "b.mp4");
        ViewRecordActivity activity = viewer(new ArrayList<>(Arrays.asList(file(dir, "a.mp4"), second)), 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_view)).getCurrentItem());
        View delete = activity.findViewById(R.id.imDelete);
        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.do_u_want_to_dlt), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button must leave both the file and the list unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(second.exists());
        assertEquals(2, activity.records.size());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(second.exists());
        assertEquals(1, activity.pagerAdapter.getCount());
        // With one page left the viewer stays open, unlike deleting the last page.
        assertFalse(activity.isFinishing());
    }
}
