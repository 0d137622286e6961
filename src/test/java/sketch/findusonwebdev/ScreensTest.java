/*
 * Drives the app's screens under Robolectric against an in-process HTTP server bound to URL_DEV's
 * host and port. Before each test the server starts and a user is stored as signed in. Each test
 * registers JSON replies keyed by the form's "view" field, opens a screen through Start.open, then
 * checks what the screen shows, which toast appeared and which forms were posted. The server
 * records every decoded form in posted, so tests can compare exact request fields.
 */
package sketch.findusonwebdev;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sketch.findusonwebdev.Constants.AppConfig;

/** The screens as the app joins them, each reply served from a server on URL_DEV's port. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The server's handler thread appends to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<Map<String, String>> posted = new CopyOnWriteArrayList<>();
    /**
     * Keyed by the "view" value of a posted form; a reply must be put here before opening a screen
     * that posts that view.
     */
    private final Map<String, String> replies = new HashMap<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        URL url = new URL(AppConfig.URL_DEV);
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            // The body is read as a URL-encoded form. It is split into pairs on "&", and each pair
            // only at its first "=", so a value holding "=" stays whole: "a=b=c" gives key "a" and
            // value "b=c".
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], UTF_8), URLDecoder.decode(field[1], UTF_8));
            }
            posted.add(form);
            // Every request gets status 200 and the body registered for its view.
            byte[] out = replies.get(form.get("view")).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        Properties user = new Properties();
        user.putAll(Map.of("id", "7", "fname", "Sam", "lname", "Taylor", "email", "sam@example.com",
                "phone_number", "0123", "organization", "Acme"));
        // Runs before every test, so screens reading the user find id 7, Sam Taylor and the other
        // fields.
        Start.signIn(user);
    }

    @After
    public void tearDown() {
        // Stopping at once frees the port, so the next test's setUp can bind it again.
        server.stop(0);
    }

    @Test
    public void staticScreensOpenTheirOwnLayout() {
        Map<Class<? extends Activity>, String> screens = Map.of(Listing_details.class, "activity_listing_details",
                banner_stand_payment.class, "activity_banner_stand_payment", book_advart.class, "activity_book_advart",
                buy_advert.class, "activity_buy_advert", buy_speaker.class, "activity_buy_speaker");
        screens.forEach((screen, layout) -> {
            ViewGroup content = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
            // Each listed layout's root view carries the layout's name as its tag, which is how
            // the test tells which layout a screen inflated.
            assertEquals(layout, content.getChildAt(0).getTag());
        });
    }

    @Test
    public void visitorFormShowsSignedInUser() {
        become_visitor visitor = Start.open(become_visitor.class, new Intent());
        assertEquals("Sam", visitor.input_fname.getText().toString());
        assertEquals("Taylor", visitor.input_lastname.getText().toString());
        assertEquals("0123", visitor.input_mobile.getText().toString());
        // The mobile and phone fields both show the stored phone_number.
        assertEquals("0123", visitor.phone.getText().toString());
        assertEquals("sam@example.com", visitor.input_email.getText().toString());
        assertEquals("Acme", visitor.business_name.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sponsorFormFillsDropdownsAndContact() {
        // Ids and success flags mix JSON strings and numbers here, and the test expects the
        // dropdown to be filled either way.
        replies.put("sponsorTypeDropdown", "{\"success\":\"1\",\"sponsorship_type\":[{\"id\":\"4\",\"title\":\"Gold\"},"
                + "{\"id\":5,\"title\":\"Silver\"}]}");
        replies.put("sponsorshipOptionDD", "{\"success\":1,\"data\":[{\"title\":\"Acme Print\",\"total\":\"3\"}]}");
        BecomeSponsor sponsor = Start.open(BecomeSponsor.class, new Intent().putExtra("id", "59"));
        assertEquals(List.of("Select Sponsor Type", "Gold", "Silver"), Start.entries(sponsor.sponsor_type));
        assertEquals(List.of("Select Business", "Acme Print"), Start.entries(sponsor.Business_name));
        // Compared as sets because the two requests may reach the server in either order.
        // category_id 7 is the signed-in user's id; event_id 59 comes from the intent's "id"
        // extra.
        assertEquals(Set.of(Map.of("view", "sponsorTypeDropdown", "event_id", "59"),
                Map.of("view", "sponsorshipOptionDD", "category_id", "7")), Set.copyOf(posted));
        assertEquals("Sam Taylor", sponsor.input_fname.getText().toString());
        assertEquals("0123", sponsor.input_mobile.getText().toString());
        assertEquals("sam@example.com", sponsor.input_email.getText().toString());
    }

    @Test
    public void teamListShowsOneRowPerMemberAndBackCloses() {
        replies.put("manageMyTeam", "{\"success\":\"1\",\"data\":[" + member("Ann") + "," + member("Bob") + "]}");
        Manage_My_Team team = Start.open(Manage_My_Team.class, new Intent().putExtra("id", "60"));
        assertEquals(List.of(Map.of("view", "manageMyTeam", "user_id", "7", "event_id", "60")), posted);
        // The two members in the reply give two rows.
        assertEquals(2, team.rv_manage_myteam.getChildCount());
        assertEquals(List.of("Ann", "B1", "2026-01-02", "Acme", "Active", "0123", "Lead", "Ann@example.com"),
                Start.texts(team.rv_manage_myteam.getChildAt(0)));
        assertEquals("Bob", Start.texts(team.rv_manage_myteam.getChildAt(1)).get(0));
        team.back_img.performClick();
        assertTrue(team.isFinishing());
    }

    @Test
    public void offlineFormsWarnAndSendNothing() {
        Start.goOffline();
        String warning = Start.open(become_visitor.class, new Intent()).getString(R.string.check_internet);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        BecomeSponsor sponsor = Start.open(BecomeSponsor.class, new Intent().putExtra("id", "59"));
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        // An offline screen posts nothing, yet the sponsor screen still fills the contact name
        // from the stored user.
        assertTrue(posted.isEmpty());
        assertEquals("Sam Taylor", sponsor.input_fname.getText().toString());
    }

    @Test
    public void unreadableRepliesWarn() {
        replies.put("sponsorTypeDropdown", "{\"sponsorship_type\":[]}");
        replies.put("sponsorshipOptionDD", "{\"sponsorship_type\":[]}");
        Start.open(BecomeSponsor.class, new Intent().putExtra("id", "59"));
        assertEquals("data Not found", ShadowToast.getTextOfLatestToast());
        // Renaming "status" to "state" leaves one expected key out of a member. The screen must
        // report this with a toast instead of setting an adapter.
        replies.put("manageMyTeam", "{\"success\":\"1\",\"data\":[" + member("Ann").replace("\"status\"", "\"state\"") + "]}");
        Manage_My_Team team = Start.open(Manage_My_Team.class, new Intent().putExtra("id", "60"));
        assertEquals("Data Not found", ShadowToast.getTextOfLatestToast());
        assertNull(team.rv_manage_myteam.getAdapter());
    }

    private static String member(String name) {
        return "{\"id\":\"1\",\"name\":\"" + name + "\",\"batch_number\":\"B1\",\"date\":\"2026-01-02\",\"business\":\"Acme\","
                + "\"status\":\"Active\",\"phone\":\"0123\",\"position\":\"Lead\",\"email\":\"" + name + "@example.com\"}";
    }
}
