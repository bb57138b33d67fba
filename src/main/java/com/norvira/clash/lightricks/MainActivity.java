/*
 * Fills the screen from one Volley JSON array request. onCreate creates a NinjaApi for
 * WebService.GUIDE_ID, then queues a request for WebService.getUrl() on AppController's shared
 * queue. When the answer arrives, each element becomes an Item in mlist, and the list goes to a
 * ListItemAdapter that calls back onItemClick. onItemClick looks up the clicked Item in that same
 * mlist by position, so mlist's order must match the rows. It replaces the whole content view with
 * a WebView that shows the Item's HTML.
 */
package com.norvira.clash.lightricks;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.norvira.clash.lightricks.adapter.ListItemAdapter;
import com.norvira.clash.lightricks.config.NinjaApi;
import com.norvira.clash.lightricks.config.WebService;
import com.norvira.clash.lightricks.module.Item;
import com.norvira.clash.lightricks.module.ourWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Starts the ad settings, lists the guide's articles and opens the one clicked in a web view.
 */
public class MainActivity extends Activity implements ListItemAdapter.ItemClickListener {

    NinjaApi ninjaApi;
    ArrayList<Item> mlist = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept in a field so that Launcher can read its public fields by reflection.
        ninjaApi = new NinjaApi(WebService.GUIDE_ID);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(WebService.getUrl(),
                new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // A JSONException at any index ends the loop, and the Items parsed before it
                    // are kept and shown. For example, a bad third element still leaves two rows.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject article = response.getJSONObject(i);
                        // getString throws when a key is missing, so each article needs a title, a
                        // text and an icon.
                        mlist.add(new Item(article.getString("title"), article.getString("text"), article.getString("icon")));
                    }
                } catch (JSONException e) {
                    System.out.println("articles error : " + e.getMessage());
                }
                // The adapter is set even after a parse failure or an empty array, and then it
                // shows the rows parsed so far, or none.
                recyclerView.setAdapter(new ListItemAdapter(MainActivity.this, new ArrayList<Object>(mlist), mlist, MainActivity.this));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a network or HTTP error no adapter is set, so the list stays empty.
                System.out.println("error : " + error.toString());
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // A new WebView is made on each click, and setContentView then takes the list off the
        // screen.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new ourWebView());
        // Using the guide URL as the base lets relative links and images in the article resolve
        // against it.
        webView.loadDataWithBaseURL(WebService.getUrl(), mlist.get(position).getText(), "text/html", "UTF-8", null);
        setContentView(webView);
    }
}
