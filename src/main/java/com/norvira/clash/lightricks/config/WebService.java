/*
 * Holds app-wide constants and static mutable flags shared across classes. NinjaApi sets
 * success_server after a full parse of the ad settings and clears CHECK_INTERNET when its request
 * fails.
 */
package com.norvira.clash.lightricks.config;

import org.joda.time.DateTime;

public class WebService {

    public static final  String GUIDE_ID = "464";


    public static final  int RATING = 2;
    public static final  boolean FORCE_RATE = true;

    public static final String APPLICATION_ID = "nnniagakkcab.FFLM.urabsniks.slmi.ediug.moc";
    public static String URL = "https://mobileaction/guide/webservice/fetch_article";
    public static final String REAL_APP_NAME = "IMLS";
    public static boolean success_server=false;
    public static boolean CHECK_INTERNET=true;
    public static boolean SHOW_RATE=false;
    public static boolean APP_CHECKER=false;

    //Ads Setting
    public static int nbShowInterstitial = 1;
    public static int mCount =1 ;
    public static int rCount =1 ;
    public static boolean SHOW_ADS = true;
    public static DateTime date_to_start_ads =new DateTime(2020,10,25,0,0,0,0) ;


    /**
     * Builds the article address by replacing the "mobileaction" text in URL with the server host.
     * URL is not final, so any reassigned value is what gets rewritten.
     */
    public static String getUrl(){
        return URL.replace("mobileaction","guideserver.example");
    }

}
