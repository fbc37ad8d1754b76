/*
 * Shows rows of string arrays, each array's first text as the title and its second, if any,
 * beneath it, reusing the song adapter's holder. A tap calls onItemClick with the row, which does
 * nothing here; subclasses override it to act.
 */
package com.norvatix.asiaequalizer.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A row a MediaStore item (album, artist, playlist or folder): its first text over its second. */
public class ItemAdapter extends RecyclerView.Adapter<NowPlayingSongListAdapter.ItemHolder> {

    private final List<String[]> arraylist;

    public ItemAdapter(List<String[]> arraylist) {
        this.arraylist = arraylist;
    }

    @Override
    public NowPlayingSongListAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NowPlayingSongListAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(NowPlayingSongListAdapter.ItemHolder holder, final int position) {
        String[] item = arraylist.get(position);
        holder.title.setText(item[0]);
        // A one-column row, such as a playlist name, sets null, clearing text left in a reused
        // holder.
        holder.artist.setText(item.length > 1 ? item[1] : null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    public void onItemClick(int position) {
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    /**
     * The list given to the constructor, so subclasses can read a tapped row.
     */
    public List<String[]> getArraylist() {
        return arraylist;
    }
}
