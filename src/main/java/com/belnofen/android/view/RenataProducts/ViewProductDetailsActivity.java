/*
 * Shows the details of one stored product, chosen by the id in the launching Intent, and offers to
 * add it to the user's medicines. setupVariables loads the product, and setupUI then fills the
 * five text views from it, so setupVariables must run first. When no product matches, a toast is
 * shown, the activity finishes, and setupUI leaves the text untouched. The add action opens
 * AddMedicineActivity with the product name.
 */
package com.belnofen.android.view.RenataProducts;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.view.BaseActivity;
import com.belnofen.android.view.MyMedicine.AddMedicineActivity;

public class ViewProductDetailsActivity extends BaseActivity {
    private RenataProduct product;
    @BindView(R.id.textViewProductName)
    TextView textViewProductName;
    @BindView(R.id.textViewGenericName)
    TextView textViewGenericName;
    @BindView(R.id.textViewCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.textViewTherapeuticName)
    TextView textViewTherapeuticName;
    @BindView(R.id.textViewFormulation)
    TextView textViewFormulation;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_product_details;
    }

    @Override
    public void setupVariables() {
        super.setupVariables();

        getProductData();
    }

    public void getProductData() {
        // Without the extra the id is -1, which is looked up like any other id.
        long productId = getIntent().getLongExtra("id_of_object_reference_passed", -1);
        product = RenataProduct.getProduct(productId);

        if (product == null) {
            Toast.makeText(this, "No product found with the given credentials", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void setupUI() {
        super.setupUI();
        // The activity is already finishing when no product was found.
        if (product == null) return;
        textViewProductName.setText(product.getProductName());
        textViewGenericName.setText(product.getGenericName());
        textViewTherapeuticName.setText(product.getTherapeuticName());
        textViewCompanyName.setText(product.getCompany());
        textViewFormulation.setText(product.getFormulation());
    }

    @OnClick(R.id.linearLayoutAddMedicine)
    void onClickedAddToMedicine() {
        Intent intent = new Intent(this, AddMedicineActivity.class);
        // Only the product name is passed, under the "medicine_name" extra, not its id.
        intent.putExtra("medicine_name", product.getProductName());
        startActivity(intent);
    }

    @OnClick(R.id.imageViewBack)
    void onClickedBack() {
        // Behaves like the system back button rather than calling finish directly.
        onBackPressed();
    }
}
