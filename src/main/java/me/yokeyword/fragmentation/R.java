package me.yokeyword.fragmentation;

public final class R {
    /**
     * Each value is a compile-time constant that callers inline. Change one only together with the
     * resource table, then rebuild everything that uses it.
     */
    public static final class anim {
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

        private anim() {}
    }

    public static final class id {
        public static final int hierarchy = 0x7f0a0174;
        public static final int isexpand = 0x7f0a01ea;

        /**
         * The private constructor keeps this holder of ID constants from being instantiated.
         */
        private id() {}
    }

    /**
     * These are inlined constants, so a changed value only reaches callers after they are recompiled.
     */
    public static final class string {
        public static final int fragmentation_stack_help = 0x7f110109;
        public static final int fragmentation_stack_view = 0x7f11010a;

        private string() {}
    }
}
