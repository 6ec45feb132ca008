/*
 * Lists the ArtifactNodes of the current directory level and forwards a tap on a row to the
 * presenter's onArtifactClicked. setData swaps the whole list and redraws every row, and each
 * ViewHolder shows a node's name and flips its icon according to whether the node has a value.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elletia.devapps.circleciviewer.R;

import java.util.ArrayList;
import java.util.List;

class BuildArtifactsRecyclerAdapter extends RecyclerView.Adapter<BuildArtifactsRecyclerAdapter.ViewHolder> {

    private final BuildArtifacts.Presenter presenter;
    /**
     * The adapter's own list; setData copies the caller's nodes into it instead of keeping the
     * caller's list.
     */
    private final List<ArtifactNode> currentNodes;

    public BuildArtifactsRecyclerAdapter(BuildArtifacts.Presenter presenter) {
        this.presenter = presenter;
        this.currentNodes = new ArrayList<>();
    }

    /**
     * Null empties the list so no rows show; notifyDataSetChanged rebinds every row rather than
     * animating single item changes.
     */
    public void setData(List<ArtifactNode> artifactNodes) {
        currentNodes.clear();
        if (artifactNodes != null) {
            currentNodes.addAll(artifactNodes);
        }
        notifyDataSetChanged();
    }

    @Override
    public BuildArtifactsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.artifact_item, parent, false);
        return new ViewHolder(presenter, itemView);
    }

    @Override
    public void onBindViewHolder(BuildArtifactsRecyclerAdapter.ViewHolder holder, int position) {
        holder.populateView(currentNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return currentNodes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private BuildArtifacts.Presenter presenter;
        private ViewFlipper iconViewFlipper;
        private TextView artifactNameText;

        /**
         * Views are looked up once here and reused each time the row is recycled.
         */
        public ViewHolder(BuildArtifacts.Presenter presenter, View itemView) {
            super(itemView);
            this.presenter = presenter;
            iconViewFlipper = itemView.findViewById(R.id.file_folder_icon_flipper);
            artifactNameText = itemView.findViewById(R.id.artifact_item_name_text);
        }

        public void populateView(final ArtifactNode artifactNode) {
            artifactNameText.setText(artifactNode.getName());
            // The listener is replaced on every bind, so a recycled row reports the node it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onArtifactClicked(artifactNode);
                }
            });
            // Child 1 for nodes with a value and child 0 otherwise, the same split the presenter
            // uses between opening a URL and entering a directory.
            iconViewFlipper.setDisplayedChild(artifactNode.hasValue() ? 1 : 0);
        }
    }
}
