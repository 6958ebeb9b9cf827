package app.cynevex.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.musicworld.music_cynevex.activity.VirtualDJ_MainActivity;

/**
 * Click handler that closes the given dialog. It takes the main activity as an argument, but uses
 * only the dialog.
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(VirtualDJ_MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
