/*
 * Shows the piano recordings folder in a swipe-to-refresh list. loadRecordings picks the folder by
 * Android version, deletes every entry whose URI doesn't end in .mp4, lists what remains and sets
 * a new RecordAdapter. It runs on view creation and on each pull to refresh. Selecting a row hands
 * ViewRecordActivity the whole list and the position through AdHelper.
 */
package app.mixlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdHelper;
import c.app.music.piano.adapter.RecordAdapter;
import c.app.music.piano.listener.RecordClickListener;

import com.example.musicworld.music_piano.activity.ViewRecordActivity;
import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

public class PianoFragment extends Fragment implements RecordClickListener {
    /**
     * Rebuilt on each load; onRecordSelected sends this list, so it matches what the adapter was
     * given.
     */
    public ArrayList<File> recordings;
    public TextView emptyView;
    public RecordAdapter adapter;
    public File[] files;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * The spinner is stopped right after the reload, which runs on this thread and has finished by
     * then.
     */
    public void onRefresh() {
        loadRecordings();
        refreshLayout.setRefreshing(false);
    }

    public final void loadRecordings() {
        String folderPath;

        // From Android 10 on, the folder is under Movies; on earlier versions it sits in a folder
        // named after the app name string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folderPath = Environment.getExternalStorageDirectory().toString() + "/Movies/" + "Piano Tunes";
        } else {
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + requireContext().getString(R.string.app_name)
                    + "/" + "Piano Tunes";
        }
        File directory = new File(folderPath);

        // A missing folder returns before recordings or the adapter change, so the list keeps
        // whatever it showed before.
        if (!directory.exists()) {
            Log.e("TAG", " No getData: " );
            return;
        }
        files = directory.listFiles();

        // The try also covers a null listing: files.length throws, and the exception is printed.
        try{
            for (int i = 0; i < files.length; i++){
                Uri uriFile = Uri.fromFile(files[i]);

                // Subfolders are entries too, and delete removes a folder only when it is empty.
                if(!uriFile.toString().endsWith(".mp4")){

                    files[i].delete();// delete anything that isn't an .mp4 recording
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Listed again so that the deleted entries no longer appear.
        files = directory.listFiles();

        recordings = new ArrayList<>();

        // With a null listing nothing on screen changes, though recordings is already a new empty
        // list.
        if (files != null) {
            for (File file : files) {
                recordings.add(file);
            }

            // With no recordings the list is emptied and the empty view shows.
            emptyView.setVisibility(recordings.isEmpty() ? View.VISIBLE : View.GONE);

            adapter = new RecordAdapter(getContext(), recordings, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_piano, container, false);

        refreshLayout = root.findViewById(R.id.swiperefresh);
        recyclerView = root.findViewById(R.id.rv_fileList);
        emptyView = root.findViewById(R.id.tv_nofound);

        loadRecordings();

        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Reports whether the list can still scroll up (direction -1), so pulling down starts a
        // refresh only when the list is at its top.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> {
            if (recyclerView != null) {
                return recyclerView.canScrollVertically(-1);
            }
            return false;
        });

        return root;
    }

    @Override
    public void onRecordSelected(int position, File file) {
        Intent intent = new Intent(getContext(), ViewRecordActivity.class);
        // The whole list goes as a serializable extra, since ArrayList and File are both
        // serializable, together with the index to open.
        intent.putExtra("ImageDataFile", recordings);
        intent.putExtra("Position", position);
        AdHelper.showFullAd(getActivity(), intent);
    }
}
