/*
 * Navigation action from the pack screen to the puzzle list. It carries the pack name and id as a
 * Bundle and compares by value.
 */
package app.coroutines;

import android.os.Bundle;

import com.selrabex.sudokuchamp.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

public final class PackToPuzzleListAction implements NavDirections {
    public final String packName;
    public final long packId;

    public PackToPuzzleListAction(String packName, long packId) {
        this.packName = packName;
        this.packId = packId;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle from the two fields.
        Bundle bundle = new Bundle();
        bundle.putString("packName", this.packName);
        bundle.putLong("packId", this.packId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_packFragment_to_puzzleListFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackToPuzzleListAction)) {
            return false;
        }
        PackToPuzzleListAction packToPuzzleListAction = (PackToPuzzleListAction) obj;
        if (!Intrinsics.areEqual(this.packName, packToPuzzleListAction.packName)) {
            return false;
        }
        return this.packId == packToPuzzleListAction.packId;
    }

    @Override
    public final int hashCode() {
        String name = this.packName;
        // A null name hashes as 0, so a null name with packId 7 gives 0 * 31 + 7 = 7.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        long id = this.packId;
        return result + (int) (id ^ (id >>> 32));
    }

    @Override
    public final String toString() {
        return "ActionPackFragmentToPuzzleListFragment(packName=" + this.packName + ", packId=" + this.packId + ")";
    }
}
