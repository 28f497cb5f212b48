/*
 * Stand-in for the native ad service's SDK, which can't be had here: only the members that the
 * app calls. It serves one plain stand-in ad and reaches no network.
 */
package com.facebook.ads;

/** An ad that a listener hears about. */
public interface Ad {
}
