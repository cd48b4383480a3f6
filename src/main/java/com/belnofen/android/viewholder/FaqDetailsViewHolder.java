/*
 * Shows one FAQ answer as a child row of an expandable list; the details text view is looked up
 * once when the holder is built, then refilled on each bind.
 */
package com.belnofen.android.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belnofen.android.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class FaqDetailsViewHolder extends ChildViewHolder {

    private TextView textViewFaqDetails;

    public FaqDetailsViewHolder(View itemView) {
        super(itemView);
        textViewFaqDetails = (TextView) itemView.findViewById(R.id.list_item_faq_details);
    }

    public void setFaqDetails(String faqDetails) {
        textViewFaqDetails.setText(faqDetails);
    }
}
