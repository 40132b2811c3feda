package melmetra.shadiao.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "melmetra.shadiao.app";
    public static final String BUILD_TYPE = "release";
    public static final String OAK = "YOUR_OAK_PLACEHOLDER";
    public static final String UTSVersion = "43454634463044";
    public static final int VERSION_CODE = 246;
    public static final String VERSION_NAME = "2.4.7";
}
