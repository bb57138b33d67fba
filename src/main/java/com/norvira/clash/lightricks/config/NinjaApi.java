/*
 * Downloads the remote ad configuration for one app id and turns it into per-slot ad ids and
 * on/off flags. The constructor starts the fetch: fetchData queues an asynchronous Volley GET
 * through AppController, and the response listener fills the public fields. Until that response
 * arrives, the fields keep their defaults of null strings and false flags. The class also writes
 * shared static state: its own static ad_network, plus WebService.success_server and
 * WebService.CHECK_INTERNET. checkStringVariable and stringToBool decide which network each slot
 * uses and how the rate settings are read.
 */
package com.norvira.clash.lightricks.config;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvira.clash.lightricks.AppController;

import org.json.JSONException;
import org.json.JSONObject;

public class NinjaApi {

    // "mobileaction" is a placeholder host, swapped for the real one when the request is built
    private String linkNinja = "https://mobileaction/applications/";
    /**
     * Static, so every instance shares the network value last read from any response.
     */
    public static  String ad_network="";
    public String fb_banner_1,fb_banner_2,fb_native_banner_1,fb_native_banner_2,fb_native_ad,fb_interstitial,admob_banner_1,admob_banner_2,admob_interstitial, admob_native_1,admob_native_2,message_rate ;
    /**
     * Every flag starts false and no code path resets one, so a second fetchData call can only
     * turn more flags on.
     */
    public boolean fb_banner_1_b=false,fb_banner_2_b=false,fb_native_banner_1_b=false,fb_native_banner_2_b=false,fb_native_ad_b=false,fb_interstitial_b=false,admob_banner_1_b=false,admob_banner_2_b=false,admob_interstitial_b=false, admob_native_1_b=false,admob_native_2_b=false,error_ads=false,show_rate=false,force_rate=false,show_rate_succeed=false ;


    private RequestQueue mQueue ;

    public NinjaApi(String id) {
        fetchData(id);

    }

    public void fetchData(final String id) {
        String uri= linkNinja.replace("mobileaction","manager.guideserver.example")+id;
        System.out.println("url ninja : "+uri);
        StringRequest adSettingsRequest = new StringRequest(Request.Method.GET,
                uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // An empty body skips parsing entirely and leaves every field as it was.
                    if (!response.isEmpty() && response != "") {
                        JSONObject adSettings = new JSONObject(response);
                        // A missing key makes getString throw JSONException, which the catch below
                        // only logs. Fields read before the failing key keep their new values,
                        // while success_server and the flags stay unchanged.
                        ad_network = adSettings.getString("ad_network");
                        // An empty ad_network ends processing here, so no ids are read and no flag
                        // changes.
                        if(ad_network!="" && !ad_network.isEmpty()){

                            fb_banner_1 = adSettings.getString("fb_banner_1");
                            fb_banner_2 = adSettings.getString("fb_banner_2");
                            fb_native_banner_1 = adSettings.getString("fb_native_banner_1");
                            fb_native_banner_2 = adSettings.getString("fb_native_banner_2");
                            fb_native_ad = adSettings.getString("fb_native_ad");
                            fb_interstitial = adSettings.getString("fb_interstitial");
                            admob_banner_1 = adSettings.getString("admob_banner_1");
                            admob_banner_2 = adSettings.getString("admob_banner_2");
                            admob_native_1 = adSettings.getString("native_ad");
                            admob_native_2 = adSettings.getString("native_ad");
                            admob_interstitial = adSettings.getString("admob_interstitial");
                            show_rate = stringToBool(adSettings.getString("show_rate"));
                            force_rate = stringToBool(adSettings.getString("force_rate"));
                            message_rate = adSettings.getString("message_rate");
                            error_ads = stringToBool(adSettings.getString("error_ads"));
                            System.out.println("Native : "+admob_native_1);
                            System.out.println("show rate "+show_rate+" , force_rate:"+force_rate+", message_rate:"+message_rate);
                            // This is reached only after every key above was read without an
                            // exception, and it happens before any flag is chosen.
                            WebService.success_server = true;

                            // Any ad_network value other than "fb", "admob" or "both" still sets
                            // success_server but turns on no flag.
                            if(ad_network.equals("fb")){
                                fb_banner_1_b=true;
                                fb_banner_2_b=true;
                                fb_native_banner_1_b=true;
                                fb_native_banner_2_b=true;
                                fb_native_ad_b=true;
                                fb_interstitial_b=true;
                            }else if(ad_network.equals("admob")){
                                admob_banner_1_b=true;
                                admob_banner_2_b=true;
                                admob_interstitial_b=true;
                                admob_native_1_b=true;
                                admob_native_2_b=true;
                            }
                            else if(ad_network.equals("both")){

                                if(checkStringVariable(fb_banner_1)){
                                    fb_banner_1_b=true;
                                }else{
                                    admob_banner_1_b=true;
                                }

                                if(checkStringVariable(fb_banner_2)){
                                    fb_banner_2_b=true;
                                }else{
                                    admob_banner_2_b=true;
                                }

                                if(checkStringVariable(fb_native_banner_1)){
                                    fb_native_banner_1_b=true;
                                }else{
                                    admob_banner_1_b=true;
                                }
                                if(checkStringVariable(fb_native_banner_2)){
                                    fb_native_banner_2_b=true;
                                }else{
                                    admob_banner_2_b=true;
                                }
                                if(checkStringVariable(fb_interstitial)){
                                    fb_interstitial_b=true;
                                }else{
                                    admob_interstitial_b=true;
                                }
                                if(checkStringVariable(fb_native_ad)){
                                    fb_native_ad_b=true;
                                }else{
                                    admob_native_1_b=true;
                                }

                            }
                        }
                    }
                    else {
                        System.out.println("error");

                    }

                } catch (JSONException e) {
                   System.out.println("ads error : "+e.getMessage());

                }
            }
        }, new Response.ErrorListener()  {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request, after its retries, only clears this shared flag, and the ad
                // fields keep their previous values.
                WebService.CHECK_INTERNET = false;
                System.out.println("error : "+error.toString());
            }
        });
        // Waits 7000 ms per attempt, with Volley's default retry count and backoff multiplier.
        adSettingsRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        System.out.println("timeout : "+adSettingsRequest.getTimeoutMs());

        // The request runs on the app-wide queue, so fetchData returns before any field is filled.
        AppController.getInstance().addToRequestQueue(adSettingsRequest);

    }

    /**
     * Treats an id as configured only when it is neither the text "null" nor empty.
     */
    public boolean checkStringVariable (String s){
        return !"null".equals(s) && s.length() != 0 &&  s != null && s != "" && !s.isEmpty() ;
    }

    /**
     * True only for the exact text "1", so "0", "true" or an empty string all give false.
     */
    public boolean stringToBool(String s){
        return s != "null" && s.length() != 0 &&  s != null && s != "" && !s.isEmpty() && s.equals("1") ;
    }
}
