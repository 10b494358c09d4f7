/*
 * Stand-in for a name of the decompiled code: BottomSheetBehavior's window insets listener as
 * captured: the behavior and whether it handles gesture insets.
 */
package w1;

public final class SheetConfig {
    public final Object behavior;
    public final boolean flag;

    public SheetConfig(Object behavior, boolean flag) {
        this.behavior = behavior;
        this.flag = flag;
    }
}
