/*
 * Chains four asynchronous server lookups: start requests the states, and a pick on each spinner
 * stores its row and requests the next level with the codes picked so far. Each request runs
 * through a Load callback that shows a loading dialog and turns a 200 answer into UserModel rows
 * for show; taluk and village answers arrive as raw text through LoadOrPlaceholder. The picked-row
 * fields are written by the pick callbacks and read by the later reloads and the getters.
 */
package in.gov.nordario.apedaapp.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Request.districtRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response.districtData;
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response.districtResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindState.StateData;
import in.gov.nordario.apedaapp.model.Farmer.BindState.stateResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Request.talukaRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response.talukaData;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response.talukaResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response.villageData;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response.villageResponse;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The state, district, taluk and village spinners of a farmer form (spinner_state,
 * spinner_district, spinner_mandal, spinner_village). The states load first and each pick loads
 * the next list. Used by UpdateProfileActivity and AddFarmerActivity.
 */
public class LocationChain {

    /**
     * Gets the row at the spinner position reported as selected; each reload method passes one
     * that stores the row and, above the village level, starts the next load.
     */
    public interface OnPick {
        void picked(UserModel row);
    }

    private final Context mContext;
    private final boolean agencyForm;
    private final Spinner spnrState, spnrDistrict, spnrMandal, spnrVillage;
    /**
     * Replaced, not changed in place, by the pick callbacks; each reload reads their ids when
     * building its request, so a level must be picked before the one below loads.
     */
    private UserModel state = new UserModel(), district = new UserModel(), mandal = new UserModel(), village = new UserModel();

    /**
     * Names to preselect. Each is used the first time its list is built and is then cleared, so
     * later lists open on their first entry.
     */
    private String stateName, distName, mandalName, villageName;

    /**
     * With agencyForm the chain works as in StateAddFarmActivity: names are matched upper-cased,
     * state and district are the agency's own and cannot be changed, and a district, taluk or
     * village list is shown only when it has rows. Without it, as in AddFarmActivity, those lists
     * are shown even when empty.
     */
    public LocationChain(Activity activity, boolean agencyForm) {
        // findViewById searches the activity's current layout, so the chain must be built after a
        // content view with these four ids is set, or the fields are null.
        mContext = activity;
        this.agencyForm = agencyForm;
        spnrState = activity.findViewById(R.id.spinner_state);
        spnrDistrict = activity.findViewById(R.id.spinner_district);
        spnrMandal = activity.findViewById(R.id.spinner_mandal);
        spnrVillage = activity.findViewById(R.id.spinner_village);
    }

    /**
     * Takes effect only when called before start, since each name is read at the moment its list
     * is filled; a null name preselects nothing.
     */
    public void preselect(String stateName, String distName, String mandalName, String villageName) {
        this.stateName = stateName;
        this.distName = distName;
        this.mandalName = mandalName;
        this.villageName = villageName;
    }

    public void start() {
        reloadState();
    }

    /** The rows picked so far; an empty row (null id and name) until the first pick. */
    public UserModel getState() {
        return state;
    }

    /**
     * A new higher pick does not reset this or lower rows: each field changes only when its own
     * spinner reports a pick, so meanwhile it can hold a row of the earlier choice.
     */
    public UserModel getDistrict() {
        return district;
    }

    public UserModel getMandal() {
        return mandal;
    }

    public UserModel getVillage() {
        return village;
    }

    /**
     * Gives the spinner the names of the rows, selects the given name when the list has it and
     * hands each pick to onPick.
     */
    public void fill(Spinner spinner, final List<UserModel> rows, String name, final OnPick onPick) {
        // names.get(i) is the name of rows.get(i), so the position the listener receives indexes
        // rows directly.
        ArrayList<String> names = new ArrayList<>();
        for (UserModel row : rows) {
            names.add(row.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names);
        spinner.setAdapter(adapter);
        // getPosition gives -1 when no entry equals the name, and the spinner then stays on its
        // first entry. Only the wanted name is upper-cased, so with agencyForm the entries must
        // already be upper case: "abc" then matches "ABC" but never "Abc".
        int position = adapter.getPosition(agencyForm && name != null ? name.toUpperCase() : name);
        if (position >= 0) {
            spinner.setSelection(position);
        }
        // Android reports the selection to this listener after the spinner is laid out, not only
        // on a tap, so filling a list also picks its preselected or first row and starts the next
        // level's load.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onPick.picked(rows.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private static UserModel row(String id, String name) {
        UserModel userModel = new UserModel();
        userModel.setId(id);
        userModel.setName(name);
        return userModel;
    }

    private static API api() {
        return APIClient.getClient().create(API.class);
    }

    private void reloadState() {
        api().getStates().enqueue(new Load<stateResponse>() {
            @Override
            void addRows(stateResponse body, ArrayList<UserModel> rows) {
                for (StateData data : body.getStateDataList()) {
                    rows.add(row(data.getStateCode(), data.getStateName()));
                }
            }

            @Override
            void show(ArrayList<UserModel> rows) {
                // An empty state list leaves the spinner as it was in both modes, so nothing is
                // picked and districts are never requested.
                if (!rows.isEmpty()) {
                    fill(spnrState, rows, stateName, row -> {
                        state = row;
                        reloadDistrict();
                    });
                    stateName = null;
                    // Disabling blocks only the user: the selection Android reports on layout
                    // still runs the pick, so the agency's districts load anyway.
                    spnrState.setEnabled(!agencyForm);
                }
            }
        });
    }

    private void reloadDistrict() {
        districtRequest request = new districtRequest();
        request.setStateCode(state.getId());
        api().getDistrict(request).enqueue(new Load<districtResponse>() {
            @Override
            void addRows(districtResponse body, ArrayList<UserModel> rows) {
                for (districtData data : body.getDistrictDataList()) {
                    rows.add(row(data.getDistrictCode(), data.getDistrictName()));
                }
            }

            @Override
            void show(ArrayList<UserModel> rows) {
                // Without agencyForm an empty answer still replaces the adapter and empties the
                // spinner; with it, the old list and pick stay.
                if (!agencyForm || !rows.isEmpty()) {
                    fill(spnrDistrict, rows, distName, row -> {
                        district = row;
                        reloadMandal();
                    });
                    distName = null;
                    spnrDistrict.setEnabled(!agencyForm);
                }
            }
        });
    }

    private void reloadMandal() {
        talukaRequest request = new talukaRequest();
        request.setStateCode(state.getId());
        request.setDistrict(district.getId());
        api().getTaluka(request).enqueue(new LoadOrPlaceholder(R.string.select_mandal) {
            @Override
            void addParsed(String json, ArrayList<UserModel> rows) {
                for (talukaData data : new Gson().fromJson(json, talukaResponse.class).getTalukaDataList()) {
                    rows.add(row(data.getTalukmandalcode(), data.getTalukmandalName()));
                }
            }

            @Override
            void show(ArrayList<UserModel> rows) {
                // A DATANOTFOUND answer already gave the placeholder row, so in the agency form
                // only an answer that yields no rows leaves the spinner unchanged.
                if (!agencyForm || !rows.isEmpty()) {
                    fill(spnrMandal, rows, mandalName, row -> {
                        mandal = row;
                        reloadVillage();
                    });
                    mandalName = null;
                }
            }
        });
    }

    private void reloadVillage() {
        villageRequest request = new villageRequest();
        request.setStateCode(state.getId());
        request.setDistrict(district.getId());
        request.setTaluk(mandal.getId());
        api().getVillage(request).enqueue(new LoadOrPlaceholder(R.string.select_village) {
            @Override
            void addParsed(String json, ArrayList<UserModel> rows) {
                for (villageData data : new Gson().fromJson(json, villageResponse.class).getVillageDataList()) {
                    rows.add(row(data.getVillageCode(), data.getVillageName()));
                }
            }

            @Override
            void show(ArrayList<UserModel> rows) {
                if (!agencyForm || !rows.isEmpty()) {
                    // The last level: a village pick only stores its row and loads nothing more.
                    fill(spnrVillage, rows, villageName, row -> village = row);
                    villageName = null;
                }
            }
        });
    }

    /**
     * One list load. The loading dialog shows until the answer comes; the rows of a 200 answer go
     * to show, and a failure is logged and toasted.
     */
    private abstract class Load<T> implements Callback<T> {
        /**
         * Built with each Load, which happens as the request is enqueued, so the dialog is up
         * before the request goes out and each load has its own.
         */
        private final ProgressDialog pdia = new ProgressDialog(mContext);

        Load() {
            pdia.setMessage(mContext.getResources().getString(R.string.loading) + "...");
            pdia.show();
            pdia.setCanceledOnTouchOutside(false);
        }

        abstract void addRows(T body, ArrayList<UserModel> rows) throws IOException;

        /**
         * Runs once per 200 answer with a body, getting whatever rows addRows added before any
         * IOException, so rows can be empty.
         */
        abstract void show(ArrayList<UserModel> rows);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // On Android, Retrofit calls back on the main thread, so show may change the spinners.
            // Any other code or a null body skips show and only closes the dialog.
            if (response.code() == 200 && response.body() != null) {
                ArrayList<UserModel> rows = new ArrayList<>();
                try {
                    addRows(response.body(), rows);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                show(rows);
            }
            pdia.dismiss();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Retrofit calls this when no HTTP answer came or its body could not be converted; the
            // chain then stops at this level.
            Log.d("Error: ", "is: " + t.getMessage());
            Toast.makeText(mContext, mContext.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
            pdia.dismiss();
        }
    }

    /**
     * A taluk or village load. A plain "DATANOTFOUND" body becomes one "-1" placeholder row, which
     * the forms reject on save.
     */
    private abstract class LoadOrPlaceholder extends Load<ResponseBody> {
        private final int placeholder;

        LoadOrPlaceholder(int placeholder) {
            this.placeholder = placeholder;
        }

        abstract void addParsed(String json, ArrayList<UserModel> rows);

        @Override
        void addRows(ResponseBody body, ArrayList<UserModel> rows) throws IOException {
            // string() reads the whole body and can be called only once, so the text is held in
            // json for both branches.
            String json = body.string();
            if (json.equalsIgnoreCase("DATANOTFOUND")) {
                rows.add(row("-1", mContext.getResources().getString(placeholder)));
            } else {
                addParsed(json, rows);
            }
        }
    }
}
