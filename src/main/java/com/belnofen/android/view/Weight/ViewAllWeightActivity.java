/*
 * Lists every stored weight entry in a vertical RecyclerView. viewAllWeight reloads the list on
 * first setup, when the adapter reports a delete, and when a result for REQ_CODE_EDIT_WEIGHT
 * reports a save or a delete.
 */
package com.belnofen.android.view.Weight;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.WeightAdapter;
import com.belnofen.android.model.Weight;
import com.belnofen.android.view.BaseActivity;

import java.util.List;

public class ViewAllWeightActivity extends BaseActivity implements WeightAdapter.WeightOperationListener{

    /**
     * Used as the request code for the edit screen.
     */
    public static final int REQ_CODE_EDIT_WEIGHT = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private WeightAdapter weightAdapter;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_all_weight;
    }

    @Override
    public void setupUI() {
        viewAllWeight();
    }

    /**
     * Each call queries the store, builds a fresh adapter and reattaches it, so no entries from
     * the previous load remain. The entries are added only after the adapter is attached.
     */
    private void viewAllWeight(){
        List<Weight> weightList = Weight.getAllWeight();
        // The adapter is given this activity, which implements WeightOperationListener.
        weightAdapter = new WeightAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(weightAdapter);
        weightAdapter.addAll(weightList);
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked(){
        onBackPressed();
    }

    @Override
    public void onWeightDeleted() {
        viewAllWeight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_CODE_EDIT_WEIGHT){
            // RESULT_OK follows a save and RESULT_FIRST_USER follows a delete. RESULT_CANCELED,
            // such as a missing entry or backing out, leaves the list as it is.
            if(resultCode == RESULT_OK || resultCode == RESULT_FIRST_USER){
                viewAllWeight();
            }
        }
    }
}
