/*
 * Shows products grouped under headers, with isHeader() on each RenataProductListItem choosing
 * between a header layout and a product layout. Header rows show only their title; product rows
 * show the product name and, when tapped, hand the product's local id to Page.startForResult with
 * request code 0. addAll replaces the list and removeAll empties it.
 */
package com.belnofen.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.model.RenataProductHeader;
import com.belnofen.android.model.RenataProductListItem;

import java.util.ArrayList;
import java.util.List;

public class RenataProductAdapter extends RecyclerView.Adapter<RenataProductAdapter.ViewHolder> {

    /**
     * Codes 1 and 0 keep header and product holders in separate pools, so a header holder never
     * carries a product row's click listener.
     */
    private static final int VIEW_HEADER = 1;
    private static final int VIEW_NOT_HEADER = 0;

    private Context mContext;
    private List<RenataProductListItem> mDataSet;

    public RenataProductAdapter(Context context) {
        mContext = context;
        mDataSet = new ArrayList<>();
    }

    public void addAll(List<RenataProductListItem> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void removeAll() {
        // clear() works on whatever list is held: after addAll that is the caller's own list, so
        // the caller sees it emptied too; before any addAll it is the adapter's own empty list.
        mDataSet.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;

        if (viewType == VIEW_HEADER) {
            layoutId = R.layout.single_product_header;
        } else {
            layoutId = R.layout.single_product;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (getItemViewType(position) == VIEW_HEADER) {
            // The casts rely on isHeader() matching the item's class: true only for
            // RenataProductHeader and false only for RenataProduct, or a ClassCastException is
            // thrown.
            RenataProductHeader productHeader = (RenataProductHeader) mDataSet.get(position);
            holder.textViewName.setText(productHeader.getHeaderTitle());
        } else {
            final RenataProduct product = (RenataProduct) mDataSet.get(position);

            holder.textViewName.setText(product.getProductName());

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Page.startForResult(mContext, ".RenataProducts.ViewProductDetailsActivity",
                            0, product.getLocalId());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataSet.get(position).isHeader() ? VIEW_HEADER : VIEW_NOT_HEADER;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textViewName;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textViewName = (TextView) itemView.findViewById(R.id.textViewName);
        }
    }
}
