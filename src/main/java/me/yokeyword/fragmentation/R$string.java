package me.yokeyword.fragmentation;

/**
 * These are inlined constants, so a changed value only reaches callers after they are recompiled.
 */
public final class R$string {
        public static final int fragmentation_stack_help = 0x7f110109;
        public static final int fragmentation_stack_view = 0x7f11010a;

        private R$string() {}
    }
