/*
 * Holds three static counters, each starting at 1, under the same names as in WebService.
 */
package com.norvira.clash.lightricks.config;

public class admob {
    public static int mCount =1 ;
    public static int rCount =1 ;
    public static int nbShowInterstitial = 1;
}
