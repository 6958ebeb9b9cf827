/*
 * Tells the SwipeRefreshLayout whether the activity's fileListView can still scroll up. A pull
 * starts a refresh only when the answer is false.
 */
package c.app.music.piano.refresh;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.musicworld.music_piano.activity.SaveRecordActivity;

public class ChildScrollCallback implements SwipeRefreshLayout.OnChildScrollUpCallback {
    public final SaveRecordActivity activity;

    public ChildScrollCallback(SaveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        if (activity.fileListView != null) {
            return activity.fileListView.canScrollVertically(-1);
        }
        // Before fileListView exists, the content counts as at the top, so a pull can refresh.
        return false;
    }
}
