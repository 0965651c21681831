/*
 * Screen that records a sample drawn from a farm or consignment and posts it to the server. On
 * creation it loads the product list into a spinner, and each product selection fetches the
 * caption for the registration field. The proceed button looks up the entered registration number
 * for the selected product and shows the returned IEC code, name and address. The submit button
 * checks the required fields, the drawl date and the captured GPS position, then sends the sample
 * along with lab and user ids from SharedPrefs and the device id. The click handler, dialogs and
 * network callbacks share state through fields such as selProductCode, latitude and the form
 * values. Each network call shows a progress dialog, and every callback path dismisses it.
 */
package in.gov.nordario.apedaapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.LAB.GetLabVsProduct.LabVsProductRequest;
import in.gov.nordario.apedaapp.model.LAB.GetLabelNameByProduct.GetLabelNameProductData;
import in.gov.nordario.apedaapp.model.LAB.GetLabelNameByProduct.GetLabelNameProductResponse;
import in.gov.nordario.apedaapp.model.LAB.GetProducts.getProductsData;
import in.gov.nordario.apedaapp.model.LAB.GetProducts.getProductsResponse;
import in.gov.nordario.apedaapp.model.LAB.SetSamplingDetails.setSamplingDetailsRequest;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.GPSTracker;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSampleActivity extends AppCompatActivity {

    /**
     * Always this activity; used as the context for dialogs, toasts and the permission request.
     */
    Context mContext;
    /**
     * Snapshots of the form taken when proceed or submit is pressed; setSampleDetails sends these
     * snapshots, not the live view text.
     */
    String regNo, sampleCode, sampleDrawlDate, sampleWeight, drawlBy;
    Spinner spinnerProduct;
    /**
     * Filled in the same loop as productList, so index i in both lists is the same product and a
     * spinner position can index this list directly.
     */
    ArrayList<UserModel> productModelList = new ArrayList<>();
    ArrayList<String> productList = new ArrayList<>();
    TextView tvDrawlDate, tvRegistrationLabel;
    EditText etSampleCode, etSampleWeight, etDrawlBy, etRegNo;
    EditText etIECCode, etFarmerName, etAddress;
    LinearLayout sampleDetail;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    private RadioGroup radioSoilTestGroup;
    private RadioButton radioButton;
    /**
     * Set to "y" or "n" from the checked radio button's text; if the text matches neither, it
     * keeps its previous value.
     */
    String soilTest;
    /**
     * Product id of the current spinner selection; null until the spinner first reports a
     * selection. It is sent by getLabel, getSampleDetails and setSampleDetails.
     */
    String selProductCode;
    String labelReg;
    Button btnGPS;
    /**
     * Null until the user confirms a GPS capture; submit refuses to send while latitude is still
     * null.
     */
    String latitude = null;
    String longitude = null;
    String deviceId;
    /**
     * Tags the location permission request so onRequestPermissionsResult can tell its result
     * apart.
     */
    private static final int REQUEST_CODE_LOCATION = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sample);
        mContext = AddSampleActivity.this;
        networkChecker = new NetworkChecker(AddSampleActivity.this);
        shareprefs = new SharedPrefs(AddSampleActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.add_sample));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvRegistrationLabel = findViewById(R.id.tv_reg_no);
        etIECCode = findViewById(R.id.et_iec_code);
        etFarmerName = findViewById(R.id.et_farmer_name);
        etAddress = findViewById(R.id.et_address);
        etRegNo = findViewById(R.id.et_reg_no);
        etSampleCode = findViewById(R.id.et_sample_code);
        etSampleWeight = findViewById(R.id.et_sample_weight);
        etDrawlBy = findViewById(R.id.et_drawl_by);
        tvDrawlDate = findViewById(R.id.tv_drawl_date);
        radioSoilTestGroup = findViewById(R.id.radio_group_test);
        spinnerProduct = findViewById(R.id.spinner_product);
        sampleDetail = findViewById(R.id.ll_sample_detail);
        btnGPS = findViewById(R.id.btn_gps);

        // initLabel only sets static captions, while getLabProducts returns at once and fills the
        // spinner later from its callback.
        initLabel();
        getLabProducts();
    }

    /**
     * Asks the user to confirm a GPS capture when the tracker can supply a location; otherwise it
     * offers to open the system location settings.
     */
    private void getCurrentLocation() {
        final GPSTracker gps = new GPSTracker(mContext);
        if (gps.canGetLocation()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getResources().getString(R.string.capture_gps_co));
            builder.setMessage(getResources().getString(R.string.please_ensure_u_r_standing_in_middle) + "\n" + getResources().getString(R.string.do_you_want_to_continue));
            builder.setPositiveButton(getResources().getString(R.string.btn_ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The coordinates are read from the tracker when OK is tapped, not
                            // when the dialog opens, and are stored as text for the request.
                            latitude = String.valueOf(gps.getLatitude());
                            longitude = String.valueOf(gps.getLongitude());
                            // String.equalsIgnoreCase(null) returns false, so this branch runs on
                            // every OK tap. The button text then changes, which stops the GPS case
                            // in AddSampleActivityClick from starting another capture.
                            if (!latitude.equalsIgnoreCase(null)) {
                                btnGPS.setText(getResources().getString(R.string.gps_captured));
                                btnGPS.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            }
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.btn_Cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.show();
        } else {
            // Nothing is captured on this path; after changing the settings the user has to tap
            // the GPS button again.
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(mContext);
            alertDialog.setTitle(getResources().getString(R.string.gps_settings));
            alertDialog.setMessage(getResources().getString(R.string.gps_disabled_wanna_go_to_settings));
            alertDialog.setPositiveButton(getResources().getString(R.string.settings),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            alertDialog.setNegativeButton(getResources().getString(R.string.btn_Cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
        }

    }

    /**
     * Only the first result is checked, because just one permission is requested. On grant the
     * capture dialog opens at once; on denial nothing happens.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation();
        }
    }

    /**
     * Dispatches a click by the id of the view that was clicked.
     */
    public void AddSampleActivityClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                finish();
            }
            break;
            case R.id.btn_gps: {
                // The button text doubles as state: it works only while it still shows the capture
                // caption, which the OK handler replaces after a capture.
                if(btnGPS.getText().equals(getResources().getString(R.string.capture_gps))) {
                    int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        // The cast holds because mContext is this activity; the answer arrives in
                        // onRequestPermissionsResult with REQUEST_CODE_LOCATION.
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_LOCATION);
                    } else {
                        // have permission
                        getCurrentLocation();
                    }
                }
            }
            break;
            case R.id.btn_proceed: {
                regNo = etRegNo.getText().toString();
                // matches("") is true only for an empty string, so input made only of spaces
                // passes this check.
                if (regNo.matches("")) {
                    etRegNo.setError("Please enter Farm Registration/Consignment No.");
                } else {
                    // The lookup also depends on selProductCode, so it uses whichever product the
                    // spinner last reported.
                    if (networkChecker.isConnectingNetwork())
                        getSampleDetails(regNo);
                    else
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();

                }
            }
            break;

            case R.id.btn_submit: {
                sampleCode = etSampleCode.getText().toString();
                sampleWeight = etSampleWeight.getText().toString();
                sampleDrawlDate = tvDrawlDate.getText().toString();
                drawlBy = etDrawlBy.getText().toString();
                regNo = etRegNo.getText().toString();
                // Settings.Secure.ANDROID_ID is read again on each submit and sent with the
                // sample.
                deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                int selectedId = radioSoilTestGroup.getCheckedRadioButtonId();
                // Looks up the checked button by the id the group reports, so its caption can be
                // compared with the localized yes and no strings.
                radioButton = findViewById(selectedId);
                if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.yes))) {
                    soilTest = "y";
                } else if (radioButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.no))) {
                    soilTest = "n";
                }

                // Fields are checked in a fixed order. Only the first empty one gets an error and
                // focus, and later fields are not checked until it is filled.
                if (sampleCode.matches("")) {
                    etSampleCode.setError("Please enter Sample Code");
                    // If the first focus request is refused, focus is requested once more.
                    if (!etSampleCode.requestFocus()) {
                        etSampleCode.requestFocus();
                    }
                } else if (sampleWeight.matches("")) {
                    etSampleWeight.setError("Please enter total sample drawn(kg)");
                    if (!etSampleWeight.requestFocus()) {
                        etSampleWeight.requestFocus();
                    }
                } else if (sampleDrawlDate.matches("")) {
                    tvDrawlDate.setError("Please enter drawl date");
                    if (!tvDrawlDate.requestFocus()) {
                        tvDrawlDate.requestFocus();
                    }
                } else if (drawlBy.matches("")) {
                    etDrawlBy.setError("Please enter drawl by");
                    if (!etDrawlBy.requestFocus()) {
                        etDrawlBy.requestFocus();
                    }
                } else if (regNo.matches("")) {
                    etRegNo.setError("Please enter Registration No.");
                    if (!etRegNo.requestFocus()) {
                        etRegNo.requestFocus();
                    }
                } else if (latitude != null) {
                    if (networkChecker.isConnectingNetwork())
                        setSampleDetails();
                    else
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_capture_gps_of_farm), Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.txt_date_drawl: {
                // showDialog(0) leads to onCreateDialog the first time. After that the Activity
                // reuses the managed dialog for this id, so the picker keeps its last state
                // instead of being rebuilt.
                showDialog(0);
            }
            break;
        }
    }

    /**
     * Fetches all products once, fills both product lists and builds the spinner when at least one
     * product arrives.
     */
    private void getLabProducts() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API apiService = APIClient.getClient().create(API.class);
        Call<getProductsResponse> call = apiService.getProducts();
        call.enqueue(new Callback<getProductsResponse>() {
            @Override
            public void onResponse(Call<getProductsResponse> call, Response<getProductsResponse> response) {
                // A non-200 code or an empty body only dismisses the dialog, so the spinner stays
                // without an adapter and no failure message is shown.
                if (response.code() == 200 && response.body() != null) {
                    for (int i = 0; i < response.body().getTable().size(); i++) {
                        UserModel model = new UserModel();
                        getProductsData dataObj = response.body().getTable().get(i);
                        model.setId(dataObj.getProductID());
                        model.setName(dataObj.getProductName());
                        productModelList.add(model);
                        productList.add(dataObj.getProductName());
                    }
                    // With no products, no adapter is set, nothing is ever selected and
                    // selProductCode stays null.
                    if (!productList.isEmpty()) {
                        initProductSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<getProductsResponse> call, Throwable t) {
                Toast.makeText(AddSampleActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Binds the product names to the spinner and updates the label for each selection.
     */
    private void initProductSpinner() {
        ArrayAdapter<String> adapterProduct = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, productList);
        // Once an adapter is set, the spinner reports its first position, so getLabel runs for the
        // first product without a user tap.
        spinnerProduct.setAdapter(adapterProduct);
        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes productModelList, which lines up with the names shown.
                selProductCode = productModelList.get(position).getId();
                if (networkChecker.isConnectingNetwork())
                    getLabel();
                else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the registration caption for selProductCode and shows it with a red required
     * marker.
     */
    private void getLabel() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API apiService = APIClient.getClient().create(API.class);
        LabVsProductRequest requestObj = new LabVsProductRequest();
        requestObj.setProductID(selProductCode);
        Call<GetLabelNameProductResponse> call = apiService.getLabelNameByProduct(requestObj);
        call.enqueue(new Callback<GetLabelNameProductResponse>() {
            @Override
            public void onResponse(Call<GetLabelNameProductResponse> call, Response<GetLabelNameProductResponse> response) {
                // The label text comes from the first entry of the list. When the list is empty or
                // the text is null, the previous label stays.
                if (response.code() == 200 && response.body() != null && !response.body().getLabelNameProductDataList().isEmpty()) {
                    GetLabelNameProductData dataObj = response.body().getLabelNameProductDataList().get(0);
                    labelReg = dataObj.getLabeltext();
                    // The caption goes through Html.fromHtml, so any markup in the server text is
                    // rendered, not shown as plain text.
                    if(labelReg != null)
                        tvRegistrationLabel.setText(Html.fromHtml(labelReg + " <font color='#EE0000'>*</font>"));
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<GetLabelNameProductResponse> call, Throwable t) {
                Toast.makeText(AddSampleActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }


    /**
     * Looks up a farm or consignment by registration id and the selected product, and shows or
     * hides the detail panel based on the reply.
     */
    private void getSampleDetails(String regConsID) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API apiService = APIClient.getClient().create(API.class);
        setSamplingDetailsRequest requestObj = new setSamplingDetailsRequest();
        requestObj.setProductId(selProductCode);
        requestObj.setRegConsId(regConsID);

        Call<ResponseBody> call = apiService.getSampleDetails(requestObj);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 200 reply is parsed; any other code just dismisses the dialog and leaves
                // the panel as it was.
                if (response.code() == 200) {
                    String result = null;
                    String iecCode, farmerName, address;
                    JSONArray jArray;
                    try {
                        result = response.body().string();
                        // The whole body is compared with the sentinel, ignoring case; any other
                        // text is parsed as a JSON object.
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(AddSampleActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                            sampleDetail.setVisibility(View.GONE);
                        } else {
                            JSONObject resObj = new JSONObject(result);
                            jArray = resObj.getJSONArray("Table");
                            // Only the first row of Table is used. An empty Table throws
                            // JSONException, which hides the previous record's details.
                            JSONObject obj = jArray.getJSONObject(0);
                            // JSONObject.get throws JSONException for a missing key, which leads
                            // to the server error path, and a JSON null value becomes the text
                            // "null".
                            iecCode = obj.get("IECODE").toString();
                            farmerName = obj.get("Name").toString();
                            address = obj.get("Address").toString();

                            if (iecCode != null) {
                                // The panel is made visible and filled only on this path; both
                                // failure paths hide it again.
                                sampleDetail.setVisibility(View.VISIBLE);
                                etIECCode.setText(iecCode);
                                etFarmerName.setText(farmerName);
                                etAddress.setText(address);
                            }
                        }
                    } catch (IOException e) {
                        // A failure while reading the body is only logged; the panel and its
                        // fields keep their previous state.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        sampleDetail.setVisibility(View.GONE);
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }

    /**
     * Posts the sample built from the snapshots taken at submit, then closes the screen on success
     * or reports why it was rejected.
     */
    private void setSampleDetails() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API apiService = APIClient.getClient().create(API.class);

        setSamplingDetailsRequest requestObj = new setSamplingDetailsRequest();
        // The lab id and user id come from SharedPrefs, not from this form.
        requestObj.setLabId(shareprefs.getLabId());
        requestObj.setProductId(selProductCode);
        requestObj.setRegConsId(regNo);
        requestObj.setSampleSliplNo(sampleCode);
        requestObj.setSampleDrawlDate(sampleDrawlDate);
        requestObj.setWtLabSample(sampleWeight);
        requestObj.setSoilWater(soilTest);
        requestObj.setPersonDrawSample(drawlBy);
        requestObj.setUserId(shareprefs.getLabUserId());
        requestObj.setLatitude(latitude);
        requestObj.setLongitude(longitude);
        requestObj.setDeviceId(deviceId);
        Call<ResponseBody> call = apiService.setSamplingDetails(requestObj);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    String result = null;
                    JSONArray jArray;
                    try {
                        result = response.body().string();
                        String status;
                        // The same sentinel as in the lookup is handled here; it hides the detail
                        // panel and keeps the screen open.
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(AddSampleActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                            sampleDetail.setVisibility(View.GONE);
                        } else {
                            JSONObject resObj = new JSONObject(result);
                            jArray = resObj.getJSONArray("Table");
                            // An empty Table array or a missing STATUS key throws JSONException
                            // and ends in the server error toast.
                            JSONObject obj = jArray.getJSONObject(0);
                            status = obj.get("STATUS").toString();

                            if (status != null) {
                                // Only the text "1" counts as success and finishes the activity. A
                                // numeric 1 in the JSON also gives "1" through toString, and any
                                // other value shows the duplicate sample code message.
                                if(status.equalsIgnoreCase("1")) {
                                    Toast.makeText(AddSampleActivity.this, getResources().getString(R.string.sample_collected), Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(mContext, getResources().getString(R.string.sample_code_exists), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }


    /**
     * Builds the drawl date picker for any id, starting at today's date.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(this, datePickerListener, year, month, day);
    }

    /**
     * Accepts only a date that is not later than today and writes it to the drawl date field.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            Calendar sel = Calendar.getInstance(Locale.getDefault());
            Calendar cur = Calendar.getInstance(Locale.getDefault());
            // set changes only year, month and day, so sel keeps the time of day from when it was
            // created, a moment before cur. Picking today therefore compares as earlier or equal
            // and is accepted, while tomorrow compares as later and is rejected.
            sel.set(selectedYear, selectedMonth, selectedDay);
            if (sel.compareTo(cur) <= 0) {
                // The month is shifted back to one-based and nothing is zero-padded, so day 7 with
                // month index 0 is written as "7/1/" followed by the year.
                tvDrawlDate.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
            } else {
                // Clearing the field makes the submit check report a missing drawl date, instead
                // of keeping an earlier valid date.
                tvDrawlDate.setText("");
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.selected_date_not_greater_than_present), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The toolbar's up arrow closes the screen the same way the cancel button does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds a red asterisk to the captions of the required sample fields; the registration caption
     * gets its asterisk in getLabel.
     */
    private void initLabel() {
        TextView lblSampleCode = findViewById(R.id.lbl_sample_code);
        lblSampleCode.setText(Html.fromHtml(getResources().getString(R.string.sample_code) + "<font color='#EE0000'>*</font>"));

        TextView lblTotalSample = findViewById(R.id.lbl_total_sample);
        lblTotalSample.setText(Html.fromHtml(getResources().getString(R.string.total_sample_drawn) + "<font color='#EE0000'>*</font>"));

        TextView lblDrawalDate = findViewById(R.id.lbl_drawal_date);
        lblDrawalDate.setText(Html.fromHtml(getResources().getString(R.string.date_of_drawal) + "<font color='#EE0000'>*</font>"));

        TextView lblDrawalBy = findViewById(R.id.lbl_drawal_by);
        lblDrawalBy.setText(Html.fromHtml(getResources().getString(R.string.name_of_person_drawing_sample) + "<font color='#EE0000'>*</font>"));
    }

}
