/*
 * Shows one FAQ question as a group header row of an expandable list; the title text view is
 * looked up once in the constructor, and setFaqTitle copies the group's title into it on each
 * bind.
 */
package com.belnofen.android.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belnofen.android.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class FaqTitleViewHolder extends GroupViewHolder{

    private TextView textViewFaqTitle;

    public FaqTitleViewHolder(View itemView) {
        super(itemView);
        textViewFaqTitle = (TextView) itemView.findViewById(R.id.list_item_faq_title);
    }

    public void setFaqTitle(ExpandableGroup group) {
        textViewFaqTitle.setText(group.getTitle());
    }
}
