/*
 * Holds state shared across the whole app process: one Volley request queue that every screen adds
 * to, a connectivity check, and the signed-in user's fields, which callers fill through the
 * setters. The static instance is set in onCreate, so getInstance returns null until the
 * Application has been created.
 */
package sketch.findusonwebdev.Controller;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: one Volley queue for all screens, the network check and the signed-in
 * user that Shared_Preference loads.
 */
public class GlobalClass extends Application {
    private static GlobalClass instance;
    private RequestQueue requestQueue;
    private String id, fname, lname, email, phone_number, organization;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized GlobalClass getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is created on first use and then reused, so every request, and any listener
        // registered on the queue, sees the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The tag lets the queue's cancelAll(tag) cancel these requests as a group later.
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A missing active network yields null, which counts as offline just like a network that
        // is present but not connected.
        return info != null && info.isConnected();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }
    public String getLname() { return lname; }
    public void setLname(String lname) { this.lname = lname; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone_number() { return phone_number; }
    public void setPhone_number(String phone_number) { this.phone_number = phone_number; }
    public String getOrganization() { return organization; }
    public void setOrganization(String organization) { this.organization = organization; }
}
