package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for the tapped app. The package name is read from the adapter's list at
 * click time and appended to the details URL, for example id=com.example.app.
 */
public class MyAppsStoreClickListener implements View.OnClickListener {
    public final MyAppsAdapter adapter;
    public final int position;

    public MyAppsStoreClickListener(MyAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.activity;
        String packageName = adapter.apps.get(position).packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        // Restricting the intent to the store app's package keeps a browser from handling the URL.
        // On a device without that app, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }
}
