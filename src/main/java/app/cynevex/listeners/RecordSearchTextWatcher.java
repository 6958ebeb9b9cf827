package app.cynevex.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MixesAdapter;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_RecordActivity;

import java.util.Objects;

/**
 * Refilters the recordings on every keystroke. It walks the static allPaths list, keeps the paths
 * whose file name contains the search text, ignoring case, and rebuilds the list with a fresh
 * MixesAdapter over activity.filteredPaths.
 */
public class RecordSearchTextWatcher implements TextWatcher {
    public final VirtualDJ_RecordActivity activity;

    public RecordSearchTextWatcher(VirtualDJ_RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filtered list is emptied first, so matches from earlier keystrokes do not pile up.
        activity.filteredPaths.clear();

        if (activity.searchField == null && activity.searchField.getText().toString().length() <= 0 && activity.searchField.getText().toString().equals("")) {
            activity.filteredPaths = VirtualDJ_RecordActivity.allPaths;
        } else {
            for (int i = 0; i < VirtualDJ_RecordActivity.allPaths.size(); i++) {
                String currentPath = VirtualDJ_RecordActivity.allPaths.get(i);
                // The file name is the text after the last '/'. With no '/', lastIndexOf gives -1,
                // so the whole path is used. For example, "/sdcard/Mixes/Party.mp3" is matched as
                // "Party.mp3", which the query "par" finds.
                String fileName = currentPath.substring(currentPath.lastIndexOf("/") + 1);
                if (fileName.toLowerCase().contains(activity.searchField.getText().toString().toLowerCase())) {
                    activity.filteredPaths.add(VirtualDJ_RecordActivity.allPaths.get(i));
                }
            }
        }

        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A new adapter is built on every change, so any listener set on an earlier adapter is
        // gone and has to be attached again below.
        activity.adapter = new MixesAdapter(activity, activity.filteredPaths);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();

        // Positions here refer to filteredPaths, not allPaths. The selection passes true, unlike
        // RecordItemClickListener, which passes false.
        activity.adapter.listener = new MixesAdapter.MixesListener() {
            @Override
            public void onItemClicked(int position) {
                if (Objects.equals(activity.getIntent().getStringExtra("TAG"), "MusicMixerActivity")) {
                    VirtualDJ_RecordActivity.selectRecording(activity, position, true);
                }
            }
        };
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
