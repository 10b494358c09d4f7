package app.coroutines;

import android.os.Bundle;

import com.selrabex.sudokuchamp.R;

/**
 * Arguments for the puzzle list to game play action. Equality and hashing cover all five fields.
 */
public final class ActionPuzzleListFragmentToGamePlayFragment implements k1.i0_2 {
    public final int actionId;
    public final boolean randomGame;
    public final boolean resumeRandomGame;
    public final int dayNumber;
    public final int puzzleId;

    public ActionPuzzleListFragmentToGamePlayFragment(int i, boolean z, boolean z2, int i2, int i3) {
        this.actionId = i;
        this.randomGame = z;
        this.resumeRandomGame = z2;
        this.dayNumber = i2;
        this.puzzleId = i3;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // actionId is written under the "year" key, matching the "year=" label in toString.
        // Readers of the bundle must use "year", not "actionId".
        bundle.putInt("year", this.actionId);
        bundle.putBoolean("randomGame", this.randomGame);
        bundle.putBoolean("resumeRandomGame", this.resumeRandomGame);
        bundle.putInt("dayNumber", this.dayNumber);
        bundle.putInt("id", this.puzzleId);
        return bundle;
    }

    @Override
    public final int b() {
        return R.id.action_puzzleListFragment_to_gamePlayFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPuzzleListFragmentToGamePlayFragment)) {
            return false;
        }
        ActionPuzzleListFragmentToGamePlayFragment actionPuzzleListFragmentToGamePlayFragment = (ActionPuzzleListFragmentToGamePlayFragment) obj;
        if (this.actionId != actionPuzzleListFragmentToGamePlayFragment.actionId) {
            return false;
        }
        if (this.randomGame != actionPuzzleListFragmentToGamePlayFragment.randomGame) {
            return false;
        }
        if (this.resumeRandomGame != actionPuzzleListFragmentToGamePlayFragment.resumeRandomGame || this.dayNumber != actionPuzzleListFragmentToGamePlayFragment.dayNumber || this.puzzleId != actionPuzzleListFragmentToGamePlayFragment.puzzleId) {
            return false;
        }
        return true;
    }

    /**
     * Booleans count as 1 or 0, and each step multiplies by 31. For example, actionId 1 with every
     * other field false or 0 hashes to 31^4 = 923521.
     */
    public final int hashCode() {
        int i;
        int i2 = this.actionId * 31;
        boolean z = this.randomGame;
        int i4 = z ? 1 : 0;
        int i5 = (i2 + i4) * 31;
        boolean z2 = this.resumeRandomGame;
        i = z2 ? 1 : 0;
        int i6 = (((i5 + i) * 31) + this.dayNumber) * 31;
        return i6 + this.puzzleId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionPuzzleListFragmentToGamePlayFragment(year=");
        sb.append(this.actionId);
        sb.append(", randomGame=");
        sb.append(this.randomGame);
        sb.append(", resumeRandomGame=");
        sb.append(this.resumeRandomGame);
        sb.append(", dayNumber=");
        sb.append(this.dayNumber);
        sb.append(", id=");
        return k1.n_2.d(sb, this.puzzleId, ")");
    }
}
