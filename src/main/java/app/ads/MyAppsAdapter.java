/*
 * Fills a RecyclerView with promoted apps from a list of AppItem. Each row shows a blinking icon
 * loaded through Glide, a name, and a scrolling description. Tapping a row hands the adapter and
 * the row position to MyAppsStoreClickListener, which opens that app's store page.
 */
package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

/**
 * The raw Adapter type is used, so onBindViewHolder casts the holder back to MyAppsViewHolder.
 */
public class MyAppsAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<AppItem> apps;

    public MyAppsAdapter(Activity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyAppsViewHolder holder = (MyAppsViewHolder) viewHolder;
        // Glide loads the drawable resource id from the item; it is not a URL.
        Glide.with(activity).load(apps.get(position).iconResId).into(holder.icon);
        // The blink animation is started again on every bind, including rebinds of recycled rows.
        holder.icon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));
        holder.name.setText(apps.get(position).name);
        holder.description.setText(apps.get(position).description);
        // A TextView set to marquee scrolls only while it is selected.
        holder.description.setSelected(true);
        // The listener captures the position at bind time and reads apps.get(position) on click,
        // so the list must not shrink under a bound row.
        holder.itemView.setOnClickListener(new MyAppsStoreClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MyAppsViewHolder(LayoutInflater.from(activity).inflate(R.layout.my_apps_list_item, parent, false));
    }

    public class MyAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView description;

        public MyAppsViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.description = (TextView) itemView.findViewById(R.id.tv_des);
        }
    }
}
