package melmetra.shadiao.app;

public final class R {
    private R () { }

    public static final class drawable {
        public static int icon = 2131231065;

        private drawable () { }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string () { }
    }

    public static final class style {
        public static int DCloudActivityTheme = 2131820715;
        public static int DCloudTranslucentTheme = 2131820718;

        private style () { }
    }
}
