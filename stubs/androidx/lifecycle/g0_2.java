/*
 * Stand-in for an R8 name of the decompiled code: androidx.lifecycle.MutableLiveData, whose
 * postValue the decompiled code names h.
 */
package androidx.lifecycle;

public final class g0_2 extends MutableLiveData<Object> {
    public void h(Object value) {
        postValue(value);
    }
}
