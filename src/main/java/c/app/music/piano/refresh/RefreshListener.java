/*
 * Calls the activity's refreshList when the user pulls to refresh. The listener itself never stops
 * the refreshing indicator.
 */
package c.app.music.piano.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.musicworld.music_piano.activity.SaveRecordActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SaveRecordActivity activity;

    public RefreshListener(SaveRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.refreshList();
    }
}
