/*
 * Backs a grid with MoreHolder entries: a reused row keeps its inflated layout and gets the
 * current entry's title, and Ion loads the logo address into the row's image.
 */
package com.lormeno.funnycamera.moreapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.lormeno.funnycamera.R;

import java.util.ArrayList;

/**
 * Fills the start screen's grid with the apps' logos and names. A logo shows a placeholder until
 * it has loaded, and keeps it when it can't be loaded.
 */
public class MoreAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference and read on each call, so a changed list shows only once the grid is told
     * to refresh.
     */
    private final ArrayList<MoreHolder> apps;

    public MoreAdapter(Context context, ArrayList<MoreHolder> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return this.apps.size();
    }

    @Override
    public Object getItem(int position) {
        return this.apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids don't stay with an app when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.more_item, parent, false);
        }
        MoreHolder app = this.apps.get(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(app.getTitle());
        // The load runs asynchronously; the placeholder covers both the wait and a failed load.
        Ion.with((ImageView) view.findViewById(R.id.ivLogo))
                .placeholder(R.drawable.more_placeholder)
                .error(R.drawable.more_placeholder)
                .load(app.getLogo_img());
        return view;
    }
}
