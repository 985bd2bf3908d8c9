package com.calderen.sounds.free;

/**
 * Permission constants defined by this application.
 */

public final class Manifest {

    /**
     * The nested name follows the platform's Manifest.permission layout, and the value carries the
     * package prefix.
     */
    public static final class permission {

        public static final String C2D_MESSAGE = "com.calderen.sounds.free.permission.C2D_MESSAGE";


    }
}
