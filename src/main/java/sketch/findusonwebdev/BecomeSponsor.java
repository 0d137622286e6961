/*
 * Shows a sponsor form for one event, prefilling the name, mobile and email fields from user data
 * held in GlobalClass and filling two dropdowns from the server. When the network is available,
 * onCreate sends two POST requests to AppConfig.URL_DEV. sponsor() asks for the event's sponsor
 * types, and ViewBusiness() asks for sponsorship options keyed by the id GlobalClass holds. Each
 * reply is a JSON object whose "success" must be "1" before the titles in its array become spinner
 * entries. Both requests share the loading counter and one progress dialog, so they can run at the
 * same time.
 */
package sketch.findusonwebdev;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sketch.findusonwebdev.Constants.AppConfig;
import sketch.findusonwebdev.Controller.GlobalClass;
import sketch.findusonwebdev.Utils.Shared_Preference;

public class BecomeSponsor extends AppCompatActivity {
    String id;
    String TAG;
    Shared_Preference prefrence;

    GlobalClass globalClass;
    ProgressDialog pd;
    EditText input_fname,input_email,input_mobile;
    ArrayList<HashMap<String, String>> selectedSponsortype = new ArrayList<>();
    Spinner sponsor_type;
    SearchableSpinner spinner_country;
    ArrayAdapter<String> dataAdapter_business,dataAdapter_type;
    ArrayList<String> sponsorTypes;
    ArrayList<HashMap<String, String>> bussness = new ArrayList<>();
    Spinner  Business_name;
    /**
     * Number of requests still waiting for an answer. Each request adds one before showing the
     * dialog, and each reply or error takes one away; the dialog is dismissed only at zero.
     * Example: queuing both requests gives 2, the first answer leaves 1 and the dialog stays, and
     * the second brings it to 0 and closes it.
     */
    int loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalClass = (GlobalClass)getApplicationContext();
        setContentView(R.layout.activity_become_sponsor);
        spinner_country=findViewById(R.id.spinner_country);
        prefrence = new Shared_Preference(BecomeSponsor.this);
        prefrence.loadPrefrence();
        Intent i = getIntent();
        // Event id from the launching intent, sent as event_id by sponsor(); it is null when the
        // extra is absent.
        id = i.getStringExtra("id");
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(getResources().getString(R.string.loading));
        if (globalClass.isNetworkAvailable()) {
            // Both requests share one dialog, which stays up until the last of them has answered.
            sponsor();
            ViewBusiness();
        } else {
            Toasty.warning(getApplicationContext(), getResources().getString(R.string.check_internet), Toast.LENGTH_LONG, true).show();
        }
        // The spinners are looked up after the requests are queued. This works because Volley
        // delivers replies later on the main thread, after onCreate has returned and these fields
        // are set.
        sponsor_type = findViewById(R.id.sponsor_type);
        Business_name = findViewById(R.id.Business_name);

        input_fname = findViewById(R.id.input_fname);
        input_mobile = findViewById(R.id.input_mobile);
        input_email = findViewById(R.id.input_email);
        // First and last name share one field, joined by a space.
        input_fname.setText(globalClass.getFname() + " " + globalClass.getLname());
        input_mobile.setText(globalClass.getPhone_number());
        input_email.setText(globalClass.getEmail());
    }

    /**
     * Index 0 of the list is a prompt, so server titles start at index 1. The spinner gets an
     * adapter only when success is "1"; any other value leaves it empty and shows no message.
     * sponsorTypes is a field that is rebuilt on each call.
     */
    private void sponsor() {
        Log.d("tea", "pass1 ");
        sponsorTypes = new ArrayList<>();
        sponsorTypes.add("Select Sponsor Type");
            loading++;
            pd.show();
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    AppConfig.URL_DEV, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG, "Invitation response: " + response.toString());
                    Log.d("tea", "pass2 ");
                    // Counted down before parsing, so a reply that fails to parse below still
                    // releases the dialog.
                    if (--loading == 0) pd.dismiss();
                    Gson gson = new Gson();
                    try {
                        JsonObject json = gson.fromJson(response, JsonObject.class);
                        // toString gives the JSON text of the value, so a string keeps its quotes;
                        // stripping them lets both "1" and 1 match. Example: {"success":"1"} gives
                        // "\"1\"", which becomes 1. A missing key makes get return null, and the
                        // call on it throws into the catch, which shows the toast.
                        String success = json.get("success").toString().replaceAll("\"", "");
                        Log.d("tea", "pass3 "+json);

                        if (success.equals("1")) {
                            // A missing "sponsorship_type" makes this null and size() throws,
                            // while a non-array value throws here; either way the catch shows the
                            // toast and no adapter is set.
                            JsonArray json_data = json.getAsJsonArray("sponsorship_type");
                            Log.d("tack", "pass4 "+json_data);

                            for (int i = 0; i < json_data.size(); i++) {
                                JsonObject b = json_data.get(i).getAsJsonObject();

                                String id = b.get("id").toString().replaceAll("\"", "");
                                String title = b.get("title").toString().replaceAll("\"", "");
                                Log.d("che", "getParamsg" + id+title);

                                // Only titles reach the spinner, so a chosen position maps to a
                                // type by its order in the reply, offset by one for the prompt.
                                sponsorTypes.add(title);
                                Log.d("cheo", "getParamsg" + sponsorTypes);
                            }
                            dataAdapter_type = new ArrayAdapter<String>(BecomeSponsor.this, android.R.layout.simple_spinner_item, sponsorTypes);

                            sponsor_type.setAdapter(dataAdapter_type);

                        }
                    } catch (Exception e) {
                        Log.d("ganesh12","Exception: "+e.getMessage());
                        Toasty.warning(BecomeSponsor.this, "data Not found", Toast.LENGTH_SHORT, true).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers network failures, timeouts after the retry and error status codes.
                    // Counting down here keeps loading balanced with onResponse.
                    Log.d(TAG, "Login Error: " + error.getMessage());
                    if (--loading == 0) pd.dismiss();
                    Toasty.warning(BecomeSponsor.this, "data Not found", Toast.LENGTH_SHORT, true).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("view", "sponsorTypeDropdown");

                    params.put("event_id", id);
                    Log.d("checkdata", "getParamsg" + params);
                    Log.d("getf", "getParamsg" + params);


                    return params;
                }

            };

            GlobalClass.getInstance().addToRequestQueue(strReq, "req_login");
        // The retry policy is set after the request is queued. Volley reads it when the request is
        // sent, so it normally still applies: 20 s timeout, 1 retry, backoff 1.0 (timeout 20 s,
        // then 40 s).
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

/**
 * Same flow and counter handling as sponsor(), but it posts category_id with view
 * "sponsorshipOptionDD", reads the reply's "data" array and fills Business_name. Every row needs
 * both "title" and "total" keys; a missing one throws into the catch, and no adapter is set.
 */
public void ViewBusiness() {
    Log.d("testg", "pass1 ");
    // Own list, so the sponsor type list filled by sponsor() is not shared
    final ArrayList<String> businesses = new ArrayList<>();
    businesses.add("Select Business");
    loading++;
    pd.show();
    StringRequest strReq = new StringRequest(Request.Method.POST,
            AppConfig.URL_DEV, new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            Log.d(TAG, "Invitation response: " + response.toString());
            Log.d("testg", "pass2 ");
            if (--loading == 0) pd.dismiss();
            Gson gson = new Gson();
            try {
                JsonObject json = gson.fromJson(response, JsonObject.class);
                String success = json.get("success").toString().replaceAll("\"", "");
                Log.d("testg", "pass3 "+json);
                if (success.equals("1")) {
                    JsonArray json_data = json.getAsJsonArray("data");
                    Log.d("test", "pass4 "+json_data);
                    for (int i = 0; i < json_data.size(); i++) {
                        JsonObject b = json_data.get(i).getAsJsonObject();
                        String title = b.get("title").toString().replaceAll("\"", "");
                        String total = b.get("total").toString().replaceAll("\"", "");
                        businesses.add(title);
                    }
                    // Built only after every row has parsed; a new adapter replaces any earlier
                    // one.
                    dataAdapter_business = new ArrayAdapter<String>(BecomeSponsor.this, android.R.layout.simple_spinner_item, businesses);
                    Business_name.setAdapter(dataAdapter_business);
                }
            } catch (Exception e) {
                Log.d("ganesh12","Exception: "+e.getMessage());
                Toasty.warning(BecomeSponsor.this, "data Not found", Toast.LENGTH_SHORT, true).show();
                e.printStackTrace();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d(TAG, "Login Error: " + error.getMessage());
            if (--loading == 0) pd.dismiss();
            Toasty.warning(BecomeSponsor.this, "data Not found", Toast.LENGTH_SHORT, true).show();
        }
    }) {

        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            // Read from GlobalClass when the body is built.
            params.put("category_id", globalClass.getId());
            params.put("view", "sponsorshipOptionDD");
            Log.d("getdata", "getParams: "+params);
            return params;
        }
    };
    GlobalClass.getInstance().addToRequestQueue(strReq, "req_login");
    // Same 20 s timeout, one retry and backoff as sponsor(), also set after queuing.
    strReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
}

}
