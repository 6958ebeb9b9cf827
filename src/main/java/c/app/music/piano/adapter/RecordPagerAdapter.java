/*
 * Shows recorded files full screen in a ViewPager, one slidingimage_layout page per file with its
 * image loaded by Glide as a bitmap. Each page has play, share and delete buttons whose handlers
 * capture that page's position. Play and share pass the file to other apps through the package's
 * FileProvider. Delete removes the file from storage and then asks ViewRecordActivity to remove
 * the record at that position.
 */
package c.app.music.piano.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.example.musicworld.music_piano.activity.ViewRecordActivity;
import com.nhmedia.djmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

public class RecordPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public ViewRecordActivity activity;

    public RecordPagerAdapter(Context context, ArrayList<File> files, ViewRecordActivity activity) {
        this.context = context;
        this.files = files;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is the inflated view that instantiateItem returns, so the key object and the view
        // are the same instance.
        return view.equals(object);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public Object instantiateItem(ViewGroup container, final int position) {

        View pageView = this.inflater.inflate(R.layout.slidingimage_layout, container, false);

        final ImageView im_play = (ImageView) pageView.findViewById(R.id.im_vpPlay);
        final ImageView im_share = (ImageView) pageView.findViewById(R.id.im_share);
        final ImageView im_delete = (ImageView) pageView.findViewById(R.id.im_delete);
        RequestManager requestManager = Glide.with(this.context);
        String path = (this.files.get(position)).getPath();
        requestManager.asBitmap().load(path).into((ImageView) pageView.findViewById(R.id.im_fullViewImage));
        container.addView(pageView, 0);
        // Uses the same suffix rule as the row list: only an exact ".mp4" ending shows the play
        // button, while "clip.jpg" hides it.
        String extension = this.files.get(position).getName().substring(this.files.get(position).getName().lastIndexOf("."));
        if (extension.equals(".mp4")) {
            im_play.setVisibility(View.VISIBLE);
        } else
            im_play.setVisibility(View.GONE);

        im_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(position);
            }
        });

        im_delete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The activity drops the record only if the file was really deleted, so a failed
                // delete leaves the page unchanged.
                if ((files.get(position)).delete()) {
                    activity.removeRecord(position);
                }
            }
        });

        im_share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                String extension2 = (files.get(position)).getName().substring(files.get(position).getName().lastIndexOf("."));
                // Only .mp4 files are shared, and tapping share on any other file does nothing.
                if (extension2.equals(".mp4")) {
                    shareVideo(context, files.get(position).getPath());
                }
            }

        });

        return pageView;
    }

    /**
     * Recordings reach other apps as content Uris from the app's FileProvider, with read access
     * granted.
     */
    public void playVideo(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider". It must match the app's declared
        // FileProvider, or getUriForFile fails.
        intent.setDataAndType(FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", this.files.get(position)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.context, this.context.getResources().getString(R.string.not_supported), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Static, so it needs no adapter instance. It offers the file as video/mp4 through a chooser
     * titled "Share File using", using the same provider authority as playVideo.
     */
    @SuppressLint({"WrongConstant"})
    public static void shareVideo(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, "Share File using"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.not_supported), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt on a data change, so the positions captured in the listeners stay
        // current.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Because saveState returns null and restoreState ignores its input, the adapter keeps no
     * paging state when the activity is recreated.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
