/*
 * Stand-in for an R8 name of the decompiled code: UMP's
 * ConsentInformation.OnConsentInfoUpdateSuccessListener. Not the real service; an e_2 is such a
 * listener (its method keeps the public name onConsentInfoUpdateSuccess).
 */
package j4;

import com.google.android.ump.ConsentInformation;

public interface e_2 extends ConsentInformation.OnConsentInfoUpdateSuccessListener {
}
