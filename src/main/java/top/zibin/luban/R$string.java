package top.zibin.luban;

public final class R$string {
        public static final int app_name = 0x7f11003d;

        /**
         * The private constructor blocks instances, because this class exists only to hold the
         * constant above.
         */
        private R$string() {}
    }
