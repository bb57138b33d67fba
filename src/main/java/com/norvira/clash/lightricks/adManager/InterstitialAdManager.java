/*
 * Declares no fields or methods, and the private constructor stops other classes from creating
 * instances.
 */
package com.norvira.clash.lightricks.adManager;

public class InterstitialAdManager {
    private InterstitialAdManager() { }
}
