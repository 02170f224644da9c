package com.online.achieverscareeracademy.customItem;

import android.content.Context;

/**
 * The divider drawn between list rows; RecyclerView's own decoration does the drawing.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
