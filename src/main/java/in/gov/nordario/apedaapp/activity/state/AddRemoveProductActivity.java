/*
 * Lists the products registered on one farm for renewal and lets the user open an add-product
 * screen. onCreate reads the product and farm identifiers from the launching intent, sets up a
 * vertical list and calls GetProductList. GetProductList posts those identifiers to the renewal
 * service and fills productList from the "Table" array in the reply. The add button starts
 * StateAddProductActivity with the same identifiers under request code 1. When that screen comes
 * back cancelled, the list is cleared and fetched again, so productList is shared by the fetch
 * callback and the reload path.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.ProductListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.ProductModel;
import in.gov.nordario.apedaapp.model.State.GetFarmProductForRenewal.FarmProductRenewalRequest;
import in.gov.nordario.apedaapp.network.APIClient;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRemoveProductActivity extends AppCompatActivity {
    Context mContext;
    RecyclerView recyclerProductList;
    Button btnAddProduct;
    ProductListAdapter mAdapter;
    /**
     * Rows accumulate here across fetches because GetProductList only appends, so any reload must
     * clear the list first.
     */
    ArrayList<ProductModel> productList = new ArrayList<>();
    String farmNo;
    String productId;
    String productName;
    String GAT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remove_product);
        mContext = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.product_list));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnAddProduct = findViewById(R.id.btn_add_product);

        // Without extras all four identifiers stay null, and they are still sent in the request
        // and forwarded to the add screen as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("productId");
            productName = bundle.getString("productName");
            farmNo = bundle.getString("FarmNo");
            GAT = bundle.getString("GAT");
        }

        recyclerProductList = findViewById(R.id.product_list_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerProductList.setLayoutManager(mLayoutManager);

        // The fetch is asynchronous, so the list stays empty until the reply arrives and an
        // adapter is set.
        GetProductList();

        btnAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StateAddProductActivity.class);
                intent.putExtra("FLAG", "edit");
                intent.putExtra("productName", productName);
                intent.putExtra("productId", productId);
                intent.putExtra("GAT",GAT);
                intent.putExtra("FarmNo",farmNo);
                // Request code 1 must match the check in onActivityResult, or returning from the
                // add screen would not trigger a reload.
                startActivityForResult(intent, 1);
            }
        });


    }
    /**
     * Shows a progress dialog that cannot be dismissed by touching outside it, sends productId and
     * farmNo as the request body, and on a 200 reply parses each row into productList. The dialog
     * is dismissed on every path, including non-200 codes, which show no message.
     */
    private void GetProductList() {
        final ProgressDialog pdia = new ProgressDialog(this);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        FarmProductRenewalRequest farmProductRenewalRequest= new FarmProductRenewalRequest();
        farmProductRenewalRequest.setProductID(productId);
        farmProductRenewalRequest.setFarmNo(farmNo);
        Log.d("Tessstttiinngg ",  "is: " + new Gson().toJson(farmProductRenewalRequest));
        api.getFarmProductForRenewal(farmProductRenewalRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        // When no rows match, the service answers with the plain text DATANOTFOUND
                        // instead of JSON, so that text is checked before parsing; the comparison
                        // ignores case.
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(AddRemoveProductActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject resultJSON = new JSONObject(responseString);
                            JSONArray resultsArray = resultJSON.getJSONArray("Table");
                            for (int i = 0; i < resultsArray.length(); i++) {
                                ProductModel listEntry = new ProductModel();
                                JSONObject entry = resultsArray.getJSONObject(i);
                                // Each row must carry all eight keys, with the product name read
                                // under the key ProductNam. A missing key makes get() throw
                                // JSONException, which stops the loop and shows the service-error
                                // toast; rows added before that stay in productList but are not
                                // shown.
                                listEntry.setProductId(entry.get("ProductID").toString());
                                listEntry.setProductName(entry.get("ProductNam").toString());
                                listEntry.setSubProductId(entry.get("SubProductId").toString());
                                listEntry.setSubProductName(entry.get("SubProductName").toString());
                                listEntry.setVarietyId(entry.get("VarietyId").toString());
                                listEntry.setVarietyName(entry.get("VarietyName").toString());
                                listEntry.setFarmReg(entry.get("FarmRegNo").toString());
                                listEntry.setSeason(entry.get("Season").toString());
                                productList.add(listEntry);
                            }
                            // Each successful fetch creates a new adapter over the same
                            // productList. An empty Table array leaves any earlier adapter in
                            // place and is only logged.
                            if(!productList.isEmpty()){
                                mAdapter = new ProductListAdapter(mContext, productList);
                                recyclerProductList.setAdapter(mAdapter);
                            }else{
                                Log.e("AddRemProductActivity","No Product to show");
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(AddRemoveProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(AddRemoveProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and other items fall through to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
            }
            // An activity that finishes without setting a result returns RESULT_CANCELED, so a
            // plain back press from the add screen refreshes the list. Clearing first stops the
            // refetched rows from being appended after the old ones.
            if(resultCode == RESULT_CANCELED){
                productList.clear();
                GetProductList();
            }
        }
    }
}
