/*
 * Lists a farm's product, sub-product and variety rows, and lets the user delete each one on the
 * server. A delete click checks the network, then DeleteProductDetail shows a progress dialog and
 * sends a Retrofit request built from the row's ids and the logged-in user id. On a success reply,
 * the row is removed from the list and the view is refreshed; other replies show a toast and leave
 * the list as it is. Both Retrofit callbacks end by dismissing the dialog.
 */
package in.gov.nordario.apedaapp.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.ProductModel;
import in.gov.nordario.apedaapp.model.State.DeleteProductVariety.DeleteProductVarietyRequest;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder>{

    /**
     * Changed in place when a delete succeeds, so a caller holding the same list sees the row
     * removed.
     */
    private final ArrayList<ProductModel> productList;
    /**
     * Overwritten on each bind; only used while that bind fills the row's text.
     */
    ProductModel productRecord;
    Context context;
    /**
     * Supplies the login id that is sent as UpdatedBy with each delete request.
     */
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    String productId;
    String productName;

    /**
     * Finds the three text views and the delete button once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvProduct;
        public TextView tvSubProduct;
        public TextView tvVariety;
        Button btnDelete;

        public MyViewHolder(View view) {
            super(view);
            tvProduct = view.findViewById(R.id.tv_product_name);
            tvSubProduct = view.findViewById(R.id.tv_sub_product);
            tvVariety = view.findViewById(R.id.tv_variety);
            btnDelete = view.findViewById(R.id.btn_delete);
        }
    }

    /**
     * The context is used to build SharedPrefs and NetworkChecker and later to show dialogs and
     * toasts.
     */
    public ProductListAdapter(Context context, ArrayList<ProductModel> productList) {
        this.productList = productList;
        this.context = context;
        shareprefs = new SharedPrefs(context);
        networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_product_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        productRecord = productList.get(position);
        holder.tvProduct.setText(productRecord.getProductName());
        holder.tvSubProduct.setText(productRecord.getSubProductName());
        holder.tvVariety.setText(productRecord.getVarietyName());


        // The listener is replaced on every bind; the position it captures stays fixed until the
        // row is bound again.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isConnectingNetwork()) {
                    // Passes the position captured at bind time; the request reads that row's ids
                    // from productList.
                    DeleteProductDetail(position);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Returns right after enqueueing the call; the list and dialog change later in the Retrofit
     * callback, which Retrofit on Android runs on the main thread.
     */
    private void DeleteProductDetail(final int position) {

        // Shown before the request goes out and closed in both callbacks; touching outside it does
        // not close it.
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        // A new API proxy is created from the shared client for each delete.
        API api = APIClient.getClient().create(API.class);

        // The farm registration number, product, sub-product and variety ids, and the variety name
        // together identify the row to delete.
        DeleteProductVarietyRequest request = new DeleteProductVarietyRequest();
        request.setFarmRegNo(productList.get(position).getFarmReg());
        request.setProductID(productList.get(position).getProductId());
        request.setSubProductId(productList.get(position).getSubProductId());
        request.setVarietyId(productList.get(position).getVarietyId());
        request.setVariety(productList.get(position).getVarietyName());
        request.setUpdatedBy(shareprefs.getLoginId());

        final Call<ResponseBody> deleteCall = api.deleteProductVariety(request);
        deleteCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // Only HTTP 200 is parsed; any other code goes straight to dismissing the dialog,
                // with no message.
                if (response.code() == 200) {
                    String inputValue = null;

                    try {

                        // string() reads the whole body and closes it, so the body can be read
                        // only once.
                        inputValue = response.body().string();

                        // The plain text DATANOTFOUND, in any letter case, means there was no
                        // match; it is checked before any JSON parsing.
                        if(inputValue.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(context, context.getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {

                            // Otherwise the reply must look like {"Table":[{"Error":...}]}; the
                            // status comes from the first entry, and a missing key or an empty
                            // array throws JSONException.
                            JSONObject json_Object = new JSONObject(inputValue);
                            JSONArray jsonArray = json_Object.getJSONArray("Table");
                            JSONObject jObject = jsonArray.getJSONObject(0);
                            String status = jObject.get("Error").toString();

                            // Only the literal SUCESS, in any letter case, counts as success; any
                            // other Error value leads to the failure toast.
                            if (status.equalsIgnoreCase("SUCESS")) {

                                Toast.makeText(context, context.getResources().getString(R.string.product_deleted), Toast.LENGTH_SHORT).show();
                                // Removing the row shifts every later row up by one. For example,
                                // with 5 rows and position 1 removed, the range call starts at 1
                                // with the new size, 4, and notifyDataSetChanged rebinds the rows
                                // so their listeners capture the new positions.
                                productList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, productList.size());
                                notifyDataSetChanged();

                            } else{
                                Toast.makeText(context, context.getResources().getString(R.string.product_failed_to_del), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after both the 200 branch and the non-200 case, so the dialog does not stay
                // open.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
}
