/*
 * Holds one app-specific permission name as a string constant, nested under permission.
 */
package com.lormeno.funnycamera;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.lormeno.funnycamera.permission.C2D_MESSAGE";
    }
}
