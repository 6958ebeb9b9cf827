/*
 * Shares a mix file as audio through the system chooser. The file is exposed by a FileProvider
 * content URI, and read permission is granted to the receiving app. The authority is the package
 * name plus ".provider"; if no provider with that authority is declared, or the file lies outside
 * the paths it serves, getUriForFile throws IllegalArgumentException.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

public class MixesShareClickListener implements View.OnClickListener {

    public final MixesAdapter adapter;
    public final int position;

    public MixesShareClickListener(MixesAdapter adapter, int position) {
        this.adapter  = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String  authority = adapter.activity.getPackageName() + ".provider";
        // requireNonNull turns a null path entry into a NullPointerException at this point.
        File    file  = new File(Objects.requireNonNull(adapter.paths.get(position)));
        Uri     uri   = FileProvider.getUriForFile(adapter.activity, authority, file);

        share.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.activity.startActivity(Intent.createChooser(share, "Share Audio File"));
    }
}
