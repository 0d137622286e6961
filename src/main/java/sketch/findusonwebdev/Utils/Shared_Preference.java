package sketch.findusonwebdev.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import sketch.findusonwebdev.Controller.GlobalClass;

/**
 * The signed-in user as a sign-in stored it in SharedPreferences (file PREFS, one string per key),
 * handed to GlobalClass by loadPrefrence().
 */
public class Shared_Preference {
    /**
     * Start.signIn writes the same file name, so the two must stay equal.
     */
    public static final String PREFS = "findusonweb";
    Context context;

    public Shared_Preference(Context context) {
        this.context = context;
    }

    public void loadPrefrence() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The cast holds only while the app's Application class is GlobalClass.
        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        // A key that was never stored gives null, which replaces any value GlobalClass held
        // before.
        globalClass.setId(sp.getString("id", null));
        globalClass.setFname(sp.getString("fname", null));
        globalClass.setLname(sp.getString("lname", null));
        globalClass.setEmail(sp.getString("email", null));
        globalClass.setPhone_number(sp.getString("phone_number", null));
        globalClass.setOrganization(sp.getString("organization", null));
    }
}
