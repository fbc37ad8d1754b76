/*
 * Gives each page a RecyclerView with a vertical layout and row dividers, then lets the subclass's
 * fill set its adapter.
 */
package com.norvatix.asiaequalizer.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvatix.asiaequalizer.widgets.DividerItemDecoration;

/** A page of MainFragment: one list, which fill() sets from MediaStore. */
public abstract class PageFragment extends Fragment {

    /**
     * Set only in onCreateView, so fill must not run before the view is created.
     */
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Runs each time the view is created, so a page returning to view queries again.
        fill();
        return recyclerView;
    }

    abstract void fill();
}
