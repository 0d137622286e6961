/*
 * Opens a screen that shows the activity_book_advart layout, with no data loaded and no listeners
 * attached.
 */
package sketch.findusonwebdev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class book_advart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_advart);
    }
}
