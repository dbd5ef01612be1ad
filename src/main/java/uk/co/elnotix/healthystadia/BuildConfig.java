package uk.co.elnotix.healthystadia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.healthystadia.activematch";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.3.3";
    public static final String API_URL = "http://api.service.example/";
    public static final boolean SHOW_MARKETING_OPT_IN_DIALOG = false;
    public static final boolean SHOW_TESTING_DATA = false;
    public static final boolean ALL_MATCHES_TRACKABLE = false;
    public static final int MIN_JOURNEY_DISTANCE_FOR_PRIZE_IN_METERS = 800;
    public static final long TICKET_DRAW_TIMESTAMP = 1501488000000L;
}
