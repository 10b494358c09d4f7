/*
 * Stand-in for a name of the decompiled code: a static holder for kotlin.text's isBlank.
 */
package text;

import kotlin.text.StringsKt;

public final class TextChecks {
    private TextChecks() {}

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
