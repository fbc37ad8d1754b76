/*
 * Binds songs to two-line rows and highlights the one whose id matches MusicPlayer's current id. A
 * tap calls onSongClick, which by default queues the whole list and plays from that row; fragments
 * override it to add a step after super. updateDataSet swaps the list.
 */
package com.norvatix.asiaequalizer.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvatix.asiaequalizer.MusicPlayer;
import com.norvatix.asiaequalizer.models.Song;

import java.util.List;

/** A row of title and artist a song, the song now playing set apart; a tap plays the list from it. */
public class NowPlayingSongListAdapter extends RecyclerView.Adapter<NowPlayingSongListAdapter.ItemHolder> {

    private final Context mContext;
    /**
     * Not final because updateDataSet replaces it.
     */
    private List<Song> arraylist;

    public NowPlayingSongListAdapter(Context context, List<Song> arraylist, boolean isPlaylist, boolean animate) {
        this.mContext = context;
        this.arraylist = arraylist;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        Song song = arraylist.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);
        // Checked only when a row is bound, so after the track changes the highlight moves only
        // once the list is rebound.
        holder.itemView.setBackgroundColor(song.id == MusicPlayer.getCurrentAudioId() ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSongClick(position);
            }
        });
    }

    public void onSongClick(int position) {
        // Example: a tap on row 1 of [Alpha, Beta, Gamma] queues all three and starts Beta, then
        // Gamma follows.
        MusicPlayer.playAll(mContext, arraylist, position, false);
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public List<Song> getArraylist() {
        return arraylist;
    }

    public void updateDataSet(List<Song> arraylist) {
        // The caller must call notifyDataSetChanged for the view to show it.
        this.arraylist = arraylist;
    }

    /**
     * Also used by ItemAdapter; any layout given to it needs views with the ids text1 and text2.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title, artist;

        ItemHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            artist = view.findViewById(android.R.id.text2);
        }
    }
}
