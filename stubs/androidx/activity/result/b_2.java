/*
 * Stand-in for an R8 name of the decompiled code: androidx.activity.result.ActivityResultCallback
 * for an ActivityResult, whose method the decompiled code names a.
 */
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<ActivityResult> {
    void a(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        a(result);
    }
}
