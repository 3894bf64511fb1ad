package me.yokeyword.fragmentation;

public final class R$id {
        public static final int hierarchy = 0x7f0a0174;
        public static final int isexpand = 0x7f0a01ea;

        /**
         * The private constructor keeps this holder of ID constants from being instantiated.
         */
        private R$id() {}
    }
