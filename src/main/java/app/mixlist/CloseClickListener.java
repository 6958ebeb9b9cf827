/*
 * Closes the given privacy policy screen when a view this is attached to is clicked, by finishing
 * that activity.
 */
package app.mixlist;

import android.view.View;

import com.example.musicworld.main_activity.PrivacyPolicyActivity;

public class CloseClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public CloseClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
