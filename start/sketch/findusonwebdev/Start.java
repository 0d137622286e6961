/*
 * Runs one screen of the app off a device. start launches stubs/backend.py and waits until its
 * port accepts connections. It then stores a user from a properties file as signed in, opens the
 * screen named by the "screen" property, and optionally clicks a view. Finally it prints the view
 * tree, the latest toast and whether the screen is finishing. The static helpers are shared with
 * ScreensTest. open resets and tracks the pending request count that waitForReplies polls, so open
 * must come before waitForReplies is relied on.
 */
package sketch.findusonwebdev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import java.io.FileReader;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sketch.findusonwebdev.Constants.AppConfig;
import sketch.findusonwebdev.Controller.GlobalClass;
import sketch.findusonwebdev.Utils.Shared_Preference;

/**
 * The app's start here, Robolectric standing in for the Android host: starts the backend stand-in,
 * stores the signed-in user, opens one screen, waits for its replies and prints what it shows.
 * mvn -q test -Dtest=Start -Dscreen=BecomeSponsor [-Did=59] [-Duser=FILE] [-Doffline=true]
 *     [-Dclick=VIEW_ID] [-Ddata=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        List<String> backend = new ArrayList<>(List.of("python3", "stubs/backend.py"));
        // An optional data file is passed to the backend as its first argument.
        if (System.getProperty("data") != null) backend.add(System.getProperty("data"));
        Process server = new ProcessBuilder(backend).inheritIO().start();
        try {
            URL url = new URL(AppConfig.URL_DEV);
            for (int i = 0; ; i++) {
                try (Socket s = new Socket(url.getHost(), url.getPort())) {
                    break;
                } catch (java.io.IOException e) {
                    // Retries every 100 ms. It throws the last connection error after the 51st
                    // failed attempt, about five seconds in, or at once if the backend process has
                    // exited.
                    if (i == 50 || !server.isAlive()) throw e;
                    Thread.sleep(100);
                }
            }
            Properties user = new Properties();
            try (FileReader in = new FileReader(System.getProperty("user", "stubs/user.properties"))) {
                user.load(in);
            }
            signIn(user);
            if (Boolean.getBoolean("offline")) goOffline();
            // Without an "id" property the extra is null.
            Intent intent = new Intent().putExtra("id", System.getProperty("id"));
            Activity activity = open(Class.forName("sketch.findusonwebdev." + System.getProperty("screen"))
                    .asSubclass(Activity.class), intent);
            if (System.getProperty("click") != null) {
                // The "click" value is a view id's resource name, resolved to its numeric id in
                // the app's package.
                activity.findViewById(activity.getResources().getIdentifier(System.getProperty("click"), "id",
                        activity.getPackageName())).performClick();
                // Waits again because a click may queue further requests; the pending count
                // carries over from open.
                waitForReplies();
            }
            print(activity.findViewById(android.R.id.content), "");
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("finished: " + activity.isFinishing());
        } finally {
            // The backend process is stopped even when opening or printing the screen throws.
            server.destroy();
        }
    }

    /** Stores a user the way a sign-in would, for Shared_Preference.loadPrefrence() to read. */
    static void signIn(Properties user) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(Shared_Preference.PREFS, Context.MODE_PRIVATE).edit();
        for (String key : user.stringPropertyNames()) editor.putString(key, user.getProperty(key));
        // commit writes synchronously, so the values are stored before any screen loads them.
        editor.commit();
    }

    static void goOffline() {
        // With no active network, GlobalClass.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Number of requests queued on the app's request queue and not yet finished.
     */
    private static final AtomicInteger pending = new AtomicInteger();

    /** Opens the screen and waits until each request that it queued has had its reply handled. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        RequestQueue queue = GlobalClass.getInstance().getRequestQueue();
        pending.set(0);
        // Queued events raise the count and finished events lower it, so it is back at 0 once
        // every request queued since the reset is done.
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.decrementAndGet();
        });
        // setup takes the activity through create, start and resume, during which it may queue its
        // requests.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitForReplies();
        return activity;
    }

    static void waitForReplies() {
        // Waits at most 30 seconds and returns early if interrupted. After a timeout it returns
        // normally, leaving the caller's checks to find the missing results.
        long end = System.currentTimeMillis() + 30000;
        do {
            // Idling the main looper runs posted work, including Volley's reply callbacks, before
            // the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (pending.get() == 0) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static void print(View view, String indent) {
        // Views without an id print an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Spinner and RecyclerView are ViewGroups too. They are tested before the ViewGroup branch
        // so their entries or rows print instead of their children.
        if (view instanceof Spinner) {
            System.out.println(indent + id + ": " + entries((Spinner) view));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + id + ": " + list.getChildCount() + " rows");
            for (int i = 0; i < list.getChildCount(); i++) System.out.println(indent + "  " + texts(list.getChildAt(i)));
        } else if (view instanceof TextView) {
            System.out.println(indent + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            System.out.println(indent + view.getClass().getSimpleName() + (view.getTag() != null ? " " + view.getTag() : ""));
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        } else {
            System.out.println(indent + id + " (" + view.getClass().getSimpleName() + ")");
        }
    }

    /** A dropdown's entries, in order (none while it has no adapter). */
    static List<Object> entries(Spinner spinner) {
        SpinnerAdapter adapter = spinner.getAdapter();
        List<Object> entries = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) entries.add(adapter.getItem(i));
        return entries;
    }

    /** The texts of a list row, in order. */
    static List<String> texts(View row) {
        List<String> texts = new ArrayList<>();
        if (row instanceof TextView) texts.add(((TextView) row).getText().toString());
        // Walks the row depth-first, so its texts come out in layout order.
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) row).getChildAt(i)));
        }
        return texts;
    }
}
