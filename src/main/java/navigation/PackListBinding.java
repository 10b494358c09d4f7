/*
 * Inflates pack_list without attaching it to the container and gathers its toolbar, progress
 * indicator and list into one holder.
 */
package navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrabex.sudokuchamp.R;

/**
 * View binding of pack_list, shared by the pack list and the puzzle list.
 */
public final class PackListBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final ProgressBar progress;
    public final RecyclerView list;

    private PackListBinding(LinearLayout root, MaterialToolbar toolbar, ProgressBar progress, RecyclerView list) {
        this.root = root;
        this.toolbar = toolbar;
        this.progress = progress;
        this.list = list;
    }


    /**
     * Because inflate is passed false for attach, the caller must add or return root itself; the
     * cast fails if pack_list's root view is not a LinearLayout.
     */
    public static PackListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.pack_list, container, false);
        return new PackListBinding((LinearLayout) view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.progress), view.findViewById(R.id.list));
    }
}
