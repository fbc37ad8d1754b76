/*
 * Switches one list between two adapters on mFolder: the folder list, or the songs of the chosen
 * folder. A folder tap stores its path and calls fill again; backFolder clears it. Playing a
 * folder song also tells the parent fragment.
 */
package com.norvatix.asiaequalizer.fragments;

import com.norvatix.asiaequalizer.adapters.ItemAdapter;
import com.norvatix.asiaequalizer.adapters.NowPlayingSongListAdapter;
import com.norvatix.asiaequalizer.dataloaders.FolderLoader;

/** Lists the folders that hold songs; a tapped folder lists its songs until backFolder(). */
public class FolderSelectionFragment extends PageFragment {

    public ItemAdapter mAdapter;
    /**
     * Null while the folder list shows; otherwise the path from a folder row.
     */
    String mFolder;

    public interface OnChildFragmentInteractionListener {
        void messageFromChildToParent(String message);
    }

    @Override
    void fill() {
        if (mFolder == null) {
            mAdapter = new ItemAdapter(FolderLoader.getFolders(getActivity())) {
                @Override
                public void onItemClick(int position) {
                    mFolder = getArraylist().get(position)[1];
                    fill();
                }
            };
            recyclerView.setAdapter(mAdapter);
        } else {
            // A new adapter on each fill, while mAdapter keeps the folder adapter. The parent
            // fragment must implement this class's OnChildFragmentInteractionListener.
            recyclerView.setAdapter(new NowPlayingSongListAdapter(getActivity(), FolderLoader.getSongsInFolder(getActivity(), mFolder), false, false) {
                @Override
                public void onSongClick(int position) {
                    super.onSongClick(position);
                    ((OnChildFragmentInteractionListener) getParentFragment()).messageFromChildToParent("folder song played");
                }
            });
        }
    }

    /**
     * Rebuilds whichever view is current, so an open folder stays open.
     */
    public void myResume() {
        fill();
    }

    /** Shows the folder list again and answers true; false when the list already shows. */
    public boolean backFolder() {
        if (mFolder == null) return false;
        mFolder = null;
        fill();
        return true;
    }
}
