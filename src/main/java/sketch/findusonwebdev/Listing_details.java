/*
 * Opens a screen that shows the activity_listing_details layout, with no data loaded and no
 * listeners attached.
 */
package sketch.findusonwebdev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Listing_details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_details);
    }
}
