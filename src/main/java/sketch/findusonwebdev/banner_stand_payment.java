/*
 * Opens a screen that shows the activity_banner_stand_payment layout, with no data loaded and no
 * listeners attached.
 */
package sketch.findusonwebdev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class banner_stand_payment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_stand_payment);
    }
}
