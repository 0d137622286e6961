/*
 * Shows a visitor form prefilled from the user data in GlobalClass: first name, last name, email,
 * business name, and the phone number in two fields. It reads the "id" extra and prepares a
 * progress dialog, but it sends no request, so neither is used after setup.
 */
package sketch.findusonwebdev;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import sketch.findusonwebdev.Controller.GlobalClass;
import sketch.findusonwebdev.Utils.Shared_Preference;

public class become_visitor extends AppCompatActivity {
    String id;

    Shared_Preference prefrence;

    GlobalClass globalClass;
    ProgressDialog pd;
    EditText input_fname,input_email,input_mobile,input_lastname,business_name,phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalClass = (GlobalClass)getApplicationContext();
        setContentView(R.layout.activity_become_visitor);
        prefrence = new Shared_Preference(become_visitor.this);
        prefrence.loadPrefrence();
        Intent i = getIntent();
        id = i.getStringExtra("id");
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(getResources().getString(R.string.loading));
        // Without a network it only warns. The fields below are still filled from the stored user
        // data.
        if (!globalClass.isNetworkAvailable()) {
            Toasty.warning(getApplicationContext(), getResources().getString(R.string.check_internet), Toast.LENGTH_LONG, true).show();
        }

        input_fname = findViewById(R.id.input_fname);
        input_mobile = findViewById(R.id.input_mobile);
        input_email = findViewById(R.id.input_email);
        input_lastname = findViewById(R.id.lastname);
        phone = findViewById(R.id.phone_number);
        business_name = findViewById(R.id.business_name);
        input_fname.setText(globalClass.getFname());
        // The same phone number goes into both input_mobile and phone.
        input_mobile.setText(globalClass.getPhone_number());
        input_email.setText(globalClass.getEmail());
        input_lastname.setText(globalClass.getLname());
        phone.setText(globalClass.getPhone_number());
        business_name.setText(globalClass.getOrganization());
    }
}
