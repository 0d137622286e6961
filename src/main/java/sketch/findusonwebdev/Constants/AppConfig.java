package sketch.findusonwebdev.Constants;

/**
 * Server addresses. Every request of the app is a form POST to URL_DEV with a "view" field naming
 * the call; here it is the backend stand-in of stubs/ on this machine.
 */
public class AppConfig {
    /**
     * ScreensTest binds its server to this host and port, and Start waits on them.
     */
    public static final String URL_DEV = "http://localhost:8089/";
}
