package navigation;

import app.coroutines.GamePlayNavArgs;

/**
 * Directions from the main screen to the game screen. The last argument of the factory is a bit
 * mask: a set bit gives that argument its default (year 0, randomGame false, resumeRandomGame
 * false, dayNumber 0, id -1), as the navigation graph declares them.
 */
public final class DirectionsCompanion {
    public final int kind;
    public final int variant;

    public DirectionsCompanion(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }

    public static GamePlayNavArgs createGamePlayAction(int year, boolean randomGame, boolean resumeRandomGame,
                                                       int dayNumber, int id, int mask) {
        if ((mask & 1) != 0) {
            year = 0;
        }
        if ((mask & 2) != 0) {
            randomGame = false;
        }
        if ((mask & 4) != 0) {
            resumeRandomGame = false;
        }
        if ((mask & 8) != 0) {
            dayNumber = 0;
        }
        if ((mask & 16) != 0) {
            id = -1;
        }
        return new GamePlayNavArgs(year, randomGame, resumeRandomGame, dayNumber, id);
    }
}
