/*
 * Adapts FAQ entries to the expandable RecyclerView library, where each group is a title row and
 * each child a details row. The library calls the two create methods for those row kinds, then the
 * bind methods with the group and, for children, the child's index inside that group; flatPosition
 * is not used.
 */
package com.belnofen.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.android.R;
import com.belnofen.android.model.FaqDetails;
import com.belnofen.android.model.FaqTitle;
import com.belnofen.android.viewholder.FaqDetailsViewHolder;
import com.belnofen.android.viewholder.FaqTitleViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FaqAdapter extends ExpandableRecyclerViewAdapter<FaqTitleViewHolder, FaqDetailsViewHolder> {

    public FaqAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public FaqTitleViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_title, parent, false);
        return new FaqTitleViewHolder(view);
    }

    @Override
    public FaqDetailsViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_faq_details, parent, false);
        return new FaqDetailsViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(FaqDetailsViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The group is cast to FaqTitle, so every group given to the constructor must be a
        // FaqTitle or this throws ClassCastException; childIndex counts within this group, not the
        // whole list.
        FaqDetails faqDetails = ((FaqTitle) group).getItems().get(childIndex);
        holder.setFaqDetails(faqDetails.getDetails());
    }

    @Override
    public void onBindGroupViewHolder(FaqTitleViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setFaqTitle(group);
    }

}
