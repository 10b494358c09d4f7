/*
 * Stand-in for a name of the decompiled code: emoji2's EmojiEditTextHelper, whose private helper
 * the decompiled code reaches as core; core hands each call on to the real helper's public API.
 */
package c1;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public final class EmojiHelper {
    public final Core core;

    public EmojiHelper(EditText editText) {
        core = new Core(new EmojiEditTextHelper(editText));
    }

    public static final class Core {
        private final EmojiEditTextHelper helper;

        Core(EmojiEditTextHelper helper) {
            this.helper = helper;
        }

        public KeyListener wrapKeyListener(KeyListener listener) {
            return helper.getKeyListener(listener);
        }

        public void setEnabled(boolean enabled) {
            helper.setEnabled(enabled);
        }

        public InputConnection createInputConnection(InputConnection connection, EditorInfo info) {
            return helper.onCreateInputConnection(connection, info);
        }
    }
}
