/*
 * Lists the members of the user's team for one event in a RecyclerView. onCreate builds the
 * dialog, views and empty list in initialisation(), then setUpAndLoadList() wires the layout
 * manager and back button. It then sends one POST to AppConfig.URL_DEV with the user id, the event
 * id from the launching intent and view "manageMyTeam". Each entry of the reply's "data" array
 * becomes a map of nine string fields, appended to list_members and handed to
 * Adapter_manage_visitor. Parse and network failures show a toast.
 */
package sketch.findusonwebdev;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sketch.findusonwebdev.Adapter.Adapter_manage_visitor;
import sketch.findusonwebdev.Constants.AppConfig;
import sketch.findusonwebdev.Controller.GlobalClass;
import sketch.findusonwebdev.Utils.Shared_Preference;

public class Manage_My_Team extends AppCompatActivity {
    /**
     * Log tag for the response and error lines below.
     */
    String TAG  = "product";
    String id;

    ImageView back_img;
    ProgressDialog pd;
    Shared_Preference prefrence;

    RecyclerView rv_manage_myteam;
    GlobalClass globalClass;
    /**
     * Rows for the adapter, one map per member with the keys id, name, batch_number, date,
     * business, status, phone, position and email. The adapter is handed this list object itself.
     */
    ArrayList<HashMap<String, String>> list_members;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage__my__team);
        // initialisation() must run first, because setUpAndLoadList() uses the views, the dialog
        // and list_members that it creates.
        initialisation();
        setUpAndLoadList();
    }

    private void setUpAndLoadList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The layout manager is set now; the adapter is attached only when the reply arrives.
        rv_manage_myteam.setLayoutManager(layoutManager);

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewList();

    }

    /**
     * Each reply appends to list_members without clearing it, so calling this again would
     * duplicate rows.
     */
    private void ViewList() {
        Log.d("test", "pass1 ");
        // Only one request runs here, so the dialog is shown and dismissed directly, without the
        // counter BecomeSponsor uses.
        pd.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.URL_DEV, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Invitation response: " + response.toString());
                Log.d("test", "pass2 ");
                // Dismissed before parsing, so a reply that fails below still closes the dialog.
                pd.dismiss();
                Gson gson = new Gson();
                try {
                    JsonObject json = gson.fromJson(response, JsonObject.class);
                    // Stripping quotes from the JSON text lets both "1" and 1 match. Any other
                    // value leaves the list empty and shows no message.
                    String success = json.get("success").toString().replaceAll("\"", "");
                    Log.d("test", "pass3 "+json);
                    if (success.equals("1")) {
                        JsonArray json_data = json.getAsJsonArray("data");
                        Log.d("test1", "pass4 "+json_data);
                        // Every row must carry all nine keys. A missing one makes get return null
                        // and toString throw. That jumps to the catch after the earlier rows have
                        // already been added but before the adapter is set, so nothing is shown.
                        for (int i = 0; i < json_data.size(); i++) {
                            JsonObject b = json_data.get(i).getAsJsonObject();
                            Log.d("test01", "pass4 "+b);

                            String id= b.get("id").toString().replaceAll("\"", "");
                            Log.d("test51", "pass1 "+id);
                            String name= b.get("name").toString().replaceAll("\"", "");
                            Log.d("test51", "pass2 "+name);
                            String batch_number= b.get("batch_number").toString().replaceAll("\"", "");
                            Log.d("test51", "pass3 "+batch_number);
                            String date= b.get("date").toString().replaceAll("\"", "");
                            Log.d("test51", "pass4 "+date);
                            String business= b.get("business").toString().replaceAll("\"", "");
                            Log.d("test51", "pass5 "+business);
                            String status= b.get("status").toString().replaceAll("\"", "");
                            Log.d("test51", "pass6 "+status);
                            String phone= b.get("phone").toString().replaceAll("\"", "");
                            Log.d("test51", "pass7 "+phone);
                            String position= b.get("position").toString().replaceAll("\"", "");
                            Log.d("test51", "pass8 "+position);
                            String email= b.get("email").toString().replaceAll("\"", "");
                            Log.d("test51", "pass9 "+email);

                            HashMap<String, String> map = new HashMap<>();
                            map.put("id",id);
                            map.put("name",name);
                            map.put("batch_number",batch_number);
                            map.put("date",date);
                            map.put("business",business);
                            map.put("status",status);
                            map.put("phone",phone);
                            map.put("position",position);
                            map.put("email",email);

                            Log.d("test000", "pass5 "+id+batch_number+date+name+position+status+business+phone+email);
                            list_members.add(map);
                        }
                        // Created once after the loop with the full list; it replaces any earlier
                        // adapter.
                        Adapter_manage_visitor adapter=new Adapter_manage_visitor(Manage_My_Team.this,list_members);
                        rv_manage_myteam.setAdapter(adapter);

                    }
                } catch (Exception e) {
                    Log.d("ganesh12","Exception: "+e.getMessage());
                    Toasty.warning(Manage_My_Team.this, "Data Not found", Toast.LENGTH_SHORT, true).show();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failure, timeout or error status after the retry: the dialog is closed
                // and a toast is shown.
                Log.d(TAG, "Login Error: " + error.getMessage());
                pd.dismiss();
                Toasty.warning(Manage_My_Team.this, "Data Not found", Toast.LENGTH_SHORT, true).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("user_id", globalClass.getId());
                params.put("event_id", id);
                params.put("view", "manageMyTeam");
                Log.d("myteam", "getParams:"+params);

                return params;
            }
        };
        GlobalClass.getInstance().addToRequestQueue(strReq, "req_login");
        // Same policy as the other screens: 20 s timeout, 1 retry, backoff 1.0.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * Builds the objects later steps depend on; list_members must be non-null before ViewList's
     * reply arrives.
     */
    private void initialisation() {


        // Throws ClassCastException unless the app's Application object is a GlobalClass.
        globalClass = (GlobalClass)getApplicationContext();
        prefrence = new Shared_Preference(Manage_My_Team.this);
        prefrence.loadPrefrence();
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(getResources().getString(R.string.loading));

        Intent i = getIntent();
        id = i.getStringExtra("id");
        list_members = new ArrayList<>();

        // These lookups rely on setContentView having already run in onCreate before this method.
        back_img = findViewById(R.id.back_img);
        rv_manage_myteam = findViewById(R.id.rv_manage_myteam);
    }
}
