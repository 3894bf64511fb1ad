package me.yokeyword.fragmentation;

/**
 * Each value is a compile-time constant that callers inline. Change one only together with the
 * resource table, then rebuild everything that uses it.
 */
public final class R$anim {
        public static final int h_fragment_enter = 0x7f010026;
        public static final int h_fragment_exit = 0x7f010027;
        public static final int h_fragment_pop_enter = 0x7f010028;
        public static final int h_fragment_pop_exit = 0x7f010029;
        public static final int no_anim = 0x7f01002a;
        public static final int pop_exit_no_anim = 0x7f01002c;
        public static final int v_fragment_enter = 0x7f010036;
        public static final int v_fragment_exit = 0x7f010037;
        public static final int v_fragment_pop_enter = 0x7f010038;
        public static final int v_fragment_pop_exit = 0x7f010039;

        private R$anim() {}
    }
