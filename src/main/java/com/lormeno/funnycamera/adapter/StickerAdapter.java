/*
 * Binds a list of sticker items to RecyclerView thumbnails through the sticker_item layout, asking
 * the subclass's stickerId for each item's drawable id at bind time; a tap hands that id to the
 * editor's addSticker, which adds a movable copy to the photo area.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormeno.funnycamera.MainActivity;
import com.lormeno.funnycamera.R;

import java.util.ArrayList;

/**
 * What the seven tab adapters share: one thumbnail a sticker, and a tap puts that sticker on the
 * editor's photo. Each tab's adapter only says where its list item keeps the drawable id.
 */
public abstract class StickerAdapter<T> extends RecyclerView.Adapter<StickerAdapter.Holder> {
    private final ArrayList<T> stickers;
    /**
     * Must be a MainActivity by the time a thumbnail is tapped, since the click casts it.
     */
    private final Activity activity;

    protected StickerAdapter(ArrayList<T> stickers, Activity activity) {
        this.stickers = stickers;
        this.activity = activity;
    }

    protected abstract int stickerId(T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The sticker_item layout's root must be an ImageView for this cast; it is inflated
        // unattached so the RecyclerView can add it itself.
        return new Holder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A fresh listener on every bind keeps a recycled holder from adding the sticker it showed
        // before.
        final int drawableId = stickerId(this.stickers.get(position));
        holder.thumb.setImageResource(drawableId);
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) StickerAdapter.this.activity).addSticker(drawableId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        Holder(ImageView thumb) {
            super(thumb);
            this.thumb = thumb;
        }
    }
}
