/*
 * Stand-in for an R8 name of the decompiled code: kotlin.reflect.KProperty, the type of the
 * references to delegated properties.
 */
package w5;

public interface e_2 extends kotlin.reflect.KProperty {
}
