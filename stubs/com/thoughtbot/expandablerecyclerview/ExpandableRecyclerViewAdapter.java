// Stand-in for thoughtbot expandablerecyclerview's ExpandableRecyclerViewAdapter: groups with items shown while the group is expanded.
package com.thoughtbot.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Keeps one expand flag per group, unlike the library adapter, which also offers
 * onSaveInstanceState and onRestoreInstanceState so expansion survives a configuration change;
 * this stub has neither, so every group starts collapsed again.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final List<? extends ExpandableGroup> groups;
    private final boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    /** Rows shown for group g: its own row, then its items while it is expanded. */
    private int rowsOf(int g) {
        return 1 + (expanded[g] ? groups.get(g).getItems().size() : 0);
    }

    /** {group index, child index or -1 for the group row} of a flat position. */
    private int[] locate(int flatPosition) {
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            int rows = rowsOf(g);
            if (flatPosition < start + rows) {
                return new int[]{g, flatPosition - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count += rowsOf(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, groups.get(at[0]));
        } else {
            onBindChildViewHolder((CVH) holder, position, groups.get(at[0]), at[1]);
        }
    }

    /**
     * Returns nothing here. The library's onGroupClick returns a boolean and also informs any
     * GroupExpandCollapseListener, which this stub cannot take.
     */
    @Override
    public void onGroupClick(int flatPosition) {
        int g = locate(flatPosition)[0];
        int items = groups.get(g).getItems().size();
        expanded[g] = !expanded[g];
        if (expanded[g]) {
            notifyItemRangeInserted(flatPosition + 1, items);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, items);
        }
    }
}
