// Stand-in for Play in-app review's ReviewInfo: what a launched review flow needs.
package com.google.android.play.core.review;

public class ReviewInfo {
}
