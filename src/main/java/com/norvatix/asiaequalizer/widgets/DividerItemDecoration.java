package com.norvatix.asiaequalizer.widgets;

import android.content.Context;

/** A line between rows, drawn by the support library's decoration for the orientation given. */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
