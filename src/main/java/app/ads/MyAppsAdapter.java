package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.a.b_2;
import c.d.a.k;
import c.d.a.l;
import c.d.a.u.a_2;

import com.nhmedia.djmusicplayer.R;

import java.util.ArrayList;

/**
 * Lists AppItem entries, and each row opens the store page for its package.
 */
public class MyAppsAdapter extends RecyclerView.f_2 {
    public Activity activity;
    public ArrayList<AppItem> apps;

    public MyAppsAdapter(Activity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int a() {
        // The row count follows the live list, so changes to apps must be reported to the adapter.
        return apps.size();
    }

    @Override
    public void b(RecyclerView.c0 viewHolder, final int position) {
        MyAppsViewHolder holder = (MyAppsViewHolder) viewHolder;
        l requestManager = b_2.a(activity);
        Integer iconResId = apps.get(position).iconResId;
        k requestBuilder = requestManager.c();
        requestBuilder.a(iconResId).a(c.d.a.t.f_2.b(a_2.a(requestBuilder.A))).a(holder.icon);
        // The blink animation restarts every time a row is bound, including recycled rows.
        holder.icon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));
        holder.name.setText(apps.get(position).name);
        holder.description.setText(apps.get(position).description);
        holder.description.setSelected(true);
        // The listener is replaced on each bind, so a recycled row always opens its current
        // position.
        holder.a.setOnClickListener(new MyAppsStoreClickListener(this, position));
    }

    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MyAppsViewHolder(LayoutInflater.from(activity).inflate(R.layout.my_apps_list_item, parent, false));
    }

    public class MyAppsViewHolder extends RecyclerView.c0 {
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
