package top.zibin.luban;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f11003d;

        /**
         * The private constructor blocks instances, because this class exists only to hold the
         * constant above.
         */
        private string() {}
    }
}
