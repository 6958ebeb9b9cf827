/*
 * Refills the list screen on each view creation. It empties the shared path list in
 * VirtualDJ_RecordActivity, walks the external cache folder recursively, sorts the found paths by
 * modification time and hands that same list to a MixesAdapter. If nothing is found, the empty
 * message shows instead. The static player is shared with the click listeners: playFile replaces
 * it on each start, and StopClickListener reads the same field.
 */
package app.mixlist;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;
import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

/**
 * Lists .mp3 mixes found anywhere under the external cache directory, newest first.
 */
public class MixesFragment extends Fragment {

    /**
     * There is a single player for all mixes, so only one mix sounds at a time; playFile stops and
     * releases the previous one.
     */
    public static MediaPlayer player;
    /**
     * Each entry is checked as a suffix of the full path in collectMixFiles.
     */
    public String[] extensions = { "mp3" };
    public RecyclerView recyclerView;
    public TextView noMixesView;
    public MixesAdapter adapter;

    /**
     * Plays in a loop until stopped, and tells whether it plays. An IOException is printed, and
     * player then keeps the new, unprepared instance.
     */
    public static boolean playFile(String path){
        try {

            // The old instance is stopped only when it is playing, then released before it is
            // replaced.
            if (player != null){
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }

            player = new MediaPlayer();
            player.setDataSource(path);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // setDataSource and prepare are the calls that may throw the IOException caught below;
            // other exceptions are not caught here.
            player.prepare();
            player.setLooping(true);
            player.start();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_mixer, container, false);

        // widgets
        recyclerView = root.findViewById(R.id.rv_my_mixes);
        noMixesView = root.findViewById(R.id.tv_no_mixes);

        // clear mixPaths list
        VirtualDJ_RecordActivity.allPaths.clear();

        // collecting all mix files
        String mixesFolder = Objects.requireNonNull(Objects.requireNonNull(getActivity()).getExternalCacheDir()).getAbsolutePath();
        File mixDir = new File(mixesFolder);
        // mkdir creates only the last folder level. A folder that still doesn't exist just yields
        // no files, because collectMixFiles requires a directory.
        if (!mixDir.exists()) mixDir.mkdir();

        collectMixFiles(mixDir.getPath());

        // setting up recyclerView
        if (VirtualDJ_RecordActivity.allPaths.size() > 0) {
            // Comparing b against a puts the larger timestamp first, so a file modified at 2000 ms
            // comes before one modified at 1000 ms.
            Collections.sort(VirtualDJ_RecordActivity.allPaths, (a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));

            recyclerView.setVisibility(View.VISIBLE);
            noMixesView.setVisibility(View.GONE);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            // The adapter gets the shared list itself, not a copy of its contents.
            adapter = new MixesAdapter(getActivity(), VirtualDJ_RecordActivity.allPaths);
            recyclerView.setAdapter(adapter);
            // notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            noMixesView.setVisibility(View.VISIBLE);
        }

        return root;
    }

    /**
     * Walks the tree depth first: each subfolder is searched when it is met, and files are added
     * in listing order. A null listing or an empty one adds nothing.
     */
    public final void collectMixFiles(String filePath) {
        File file = new File(filePath);
        if (file.isDirectory()){
            File [] files = file.listFiles();

            if (files != null && files.length > 0){

                for (File f: files){

                    if (f.isDirectory())
                        collectMixFiles(f.getAbsolutePath());
                    else {

                        // A file is added once for each extension it matches; with the single
                        // entry here, that is at most once.
                        for (String extension: extensions){
                            if (f.getAbsolutePath().endsWith(extension))
                                VirtualDJ_RecordActivity.allPaths.add(f.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }
}
