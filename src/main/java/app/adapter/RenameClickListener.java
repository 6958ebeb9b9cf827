/*
 * Renames a mix file from a dialog opened by a row's edit button. The dialog starts with the
 * current name minus ".mp3", with the cursor at the end. Save builds a new path and renames the
 * file on disk. Only when that works does it write the new path into the adapter's list at the
 * stored position and redraw. Cancel only closes the dialog, and neither the back key nor a touch
 * outside the dialog closes it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.nhmedia.djmusicplayer.R;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {

    public final MixesAdapter adapter;
    public final String       name;
    /**
     * The full path as bound; name is its last segment, as cut by MixesAdapter.
     */
    public final String       path;
    public final int          position;

    public RenameClickListener(MixesAdapter adapter, String name, String path, int position) {
        this.adapter  = adapter;
        this.name     = name;
        this.path     = path;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog;
        dialog = new Dialog(adapter.activity, R.style.DialogTheme2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_name_dialog);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EditText editName = dialog.findViewById(R.id.et_name);
        // String.replace removes every ".mp3" in the name, not only a trailing one: mix.mp3 shows
        // as mix, and a.mp3b.mp3 shows as ab.
        editName.setText(name.replace(".mp3", ""));
        // Places the cursor after the last character of the text just set.
        editName.setSelection(name.replace(".mp3", "").length());

        View save = dialog.findViewById(R.id.tv_save);
        save.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                File file = new File(path);
                // The new path swaps name inside path. For example, path /x/mix.mp3 with name
                // mix.mp3 and input song gives /x/song.mp3. Another mix of that name is never
                // overwritten, and a failed rename leaves the list and the dialog as they were.
                File renamed = new File(path.replace(name, editName.getText().toString() + (".mp3")));
                // The equals test lets Save with the name unchanged go on to renameTo instead of
                // failing on the exists check.
                if ((renamed.exists() && !renamed.equals(file)) || !file.renameTo(renamed)) {
                    Toast.makeText(adapter.activity, "Rename Failed", Toast.LENGTH_LONG).show();
                    return;
                }

                // The same string as renamed's path is built again, since the text field is read
                // again with nothing changed in between. The dialog is dismissed only after a
                // rename that worked, so after a failure the user can edit and try again.
                adapter.paths.set(position, path.replace(name, editName.getText().toString() + (".mp3")));

                Toast.makeText(adapter.activity, "Renamed Successfully", Toast.LENGTH_LONG).show();

                // refresh the list
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        View cancel = dialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
