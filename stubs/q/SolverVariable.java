/*
 * Stand-in for a name of the decompiled code: androidx.constraintlayout.core.SolverVariable (only
 * an array of it is made).
 */
package q;

public final class SolverVariable {
}
