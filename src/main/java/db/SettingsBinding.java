package db;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of fragment_settings; the last constructor argument is the kind number the
 * settings screen passes and is not used.
 */
public final class SettingsBinding {
    public final RelativeLayout root;
    public final FrameLayout settingContainer;
    public final MaterialToolbar toolbar;

    public SettingsBinding(RelativeLayout root, FrameLayout settingContainer, MaterialToolbar toolbar, int kind) {
        this.root = root;
        this.settingContainer = settingContainer;
        this.toolbar = toolbar;
    }
}
