/*
 * RecyclerView holder for a pull-to-refresh row, told apart by its own item view type.
 */
package com.elletia.devapps.circleciviewer.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PullToRefreshHolder extends RecyclerView.ViewHolder {

    /**
     * An adapter returns this from getItemViewType to pick this holder, so it must differ from
     * that adapter's other view types.
     */
    public static final int ITEM_VIEW_TYPE = 4683;

    public PullToRefreshHolder(View itemView) {
        super(itemView);
    }
}
