package app.coroutines;

import navigation.DirectionsCompanion;

public abstract class GameConstants {
    /**
     * NONE is always 0. Reading it triggers the static block.
     */
    public static final int NONE;

    // Loading this class also creates the companion instance
    static {
        NONE = 0;
        new DirectionsCompanion(29, 0);
    }
}
