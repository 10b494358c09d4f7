/*
 * Holds the five navigation arguments for the game screen and reads them from a Bundle, with
 * defaults for absent keys. equals, hashCode and toString all work over all five fields, giving
 * the arguments value semantics.
 */
package app.coroutines;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class GamePlayArgs implements NavArgs {
    public final int year;
    public final boolean randomGame;
    public final boolean resumeRandomGame;
    public final int dayNumber;
    /**
     * Stored under the bundle key "id", not "gameId".
     */
    public final int gameId;

    public GamePlayArgs(int year, boolean randomGame, boolean resumeRandomGame, int dayNumber, int gameId) {
        this.year = year;
        this.randomGame = randomGame;
        this.resumeRandomGame = resumeRandomGame;
        this.dayNumber = dayNumber;
        this.gameId = gameId;
    }

    public static final GamePlayArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(GamePlayArgs.class.getClassLoader());
        // Absent keys fall back to year 0, both flags false, dayNumber 0 and id -1, so an empty
        // bundle yields (0, false, false, 0, -1).
        return new GamePlayArgs(bundle.containsKey("year") ? bundle.getInt("year") : 0, bundle.containsKey("randomGame") ? bundle.getBoolean("randomGame") : false, bundle.containsKey("resumeRandomGame") ? bundle.getBoolean("resumeRandomGame") : false, bundle.containsKey("dayNumber") ? bundle.getInt("dayNumber") : 0, bundle.containsKey("id") ? bundle.getInt("id") : -1);
    }

    @Override
    public final boolean equals(Object object) {
        boolean other;
        // Two args are equal only when all five fields match; these are the same fields hashCode
        // mixes, which keeps the two methods consistent.
        if (this == object) {
            other = true;
        } else if (!(object instanceof GamePlayArgs)) {
            other = false;
        } else if (this.year != ((GamePlayArgs) object).year) {
            other = false;
        } else if (this.randomGame != ((GamePlayArgs) object).randomGame) {
            other = false;
        } else if (this.resumeRandomGame != ((GamePlayArgs) object).resumeRandomGame) {
            other = false;
        } else if (this.dayNumber != ((GamePlayArgs) object).dayNumber) {
            other = false;
        } else if (this.gameId != ((GamePlayArgs) object).gameId) {
            other = false;
        } else {
            other = true;
        }
        return other;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the sum is multiplied by 31, with int overflow wrapping. For
        // year 1, randomGame true, resumeRandomGame false, dayNumber 5 and id 7, the steps give
        // 31, 992, 30752, 953467 and then 953474.
        int result = this.year * 31;
        result = (result + (this.randomGame ? 1 : 0)) * 31;
        result = (result + (this.resumeRandomGame ? 1 : 0)) * 31;
        result = (result + this.dayNumber) * 31;
        return result + this.gameId;
    }

    @Override
    public final String toString() {
        // The label reads GamePlayFragmentArgs and the last field is printed as id, matching the
        // bundle key rather than the field name.
        return "GamePlayFragmentArgs(year=" + this.year + ", randomGame=" + this.randomGame
                + ", resumeRandomGame=" + this.resumeRandomGame + ", dayNumber=" + this.dayNumber
                + ", id=" + this.gameId + ")";
    }
}
