/*
 * Stand-in for a name of the decompiled code: androidx.core's FontsContractCompat.FontRequestCallback.
 */
package f;

import androidx.core.provider.FontsContractCompat;

public class Sink extends FontsContractCompat.FontRequestCallback {
}
