/*
 * Opens a screen that shows the activity_buy_speaker layout, with no data loaded and no listeners
 * attached.
 */
package sketch.findusonwebdev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class buy_speaker extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_speaker);
    }
}
