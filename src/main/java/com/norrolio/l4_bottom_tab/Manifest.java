/*
 * Holds the custom permission name for JPush messages as a constant.
 */
package com.norrolio.l4_bottom_tab;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.tuoyan.jqcs.permission.JPUSH_MESSAGE";
    }
}
