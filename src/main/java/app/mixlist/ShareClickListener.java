/*
 * Shares the mix at the captured row position as an audio stream through the system chooser. The
 * file becomes a content URI from the FileProvider registered under the package name plus
 * ".provider", and the read-grant flag lets the chosen app open it.
 */
package app.mixlist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

public class ShareClickListener implements View.OnClickListener {
    public final MixesAdapter adapter;
    public final int position;

    public ShareClickListener(MixesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File file = new File(Objects.requireNonNull(adapter.mixPaths.get(position)));

        Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share Audio File"));
    }
}
