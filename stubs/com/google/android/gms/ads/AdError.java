// Stand-in for Google Mobile Ads: an ad error.
package com.google.android.gms.ads;

/**
 * Empty here, unlike Google Mobile Ads, whose errors carry a code and a message.
 */
public class AdError {
}
