/*
 * Stand-in for material-dialogs 0.9 (com.afollestad.material-dialogs:core), whose published
 * build needs the pre-AndroidX support library. Only the list dialog the app builds: a title
 * and a tappable list of items, with the colours given.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class MaterialDialog extends Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public final Builder builder;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.backgroundColor);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setPadding(pad, pad, pad, pad / 2);
        title.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        root.addView(title);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, builder.items) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(builder.itemsColor);
                return row;
            }
        });
        // Tapping an item calls only the callback and leaves the dialog open, whereas the library
        // by default (autoDismiss) closes a plain list dialog when an item is selected.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (builder.listCallback != null) {
                builder.listCallback.onSelection(this, view, position, builder.items.get(position));
            }
        });
        root.addView(list);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public int titleColor = Color.BLACK;
        public int itemsColor = Color.BLACK;
        public int backgroundColor = Color.WHITE;
        public ArrayList<CharSequence> items = new ArrayList<>();
        public ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
