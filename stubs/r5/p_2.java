/*
 * Stand-in for an R8 name of the decompiled code: a static holder for the factory that
 * kotlin.jvm.internal.Reflection makes property references with.
 */
package r5;

public final class p_2 {
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();

    private p_2() {}
}
