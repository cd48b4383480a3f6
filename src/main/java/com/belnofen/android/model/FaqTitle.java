/*
 * Groups FaqDetails items under a title string for an expandable RecyclerView list.
 */
package com.belnofen.android.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FaqTitle extends ExpandableGroup<FaqDetails> {

    public FaqTitle(String title, List<FaqDetails> items) {
        super(title, items);
    }
}
