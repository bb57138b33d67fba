/*
 * Checks MainActivity against the served article list. start() builds the activity and drives the
 * main looper until rows exist. Each adapter position is a child view of the RecyclerView, so the
 * tests read the rows' TextViews directly. One test checks the titles and a description, and the
 * other clicks the first row and inspects the WebView that replaces the list.
 */
package com.norvira.clash.lightricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvira.clash.lightricks.module.ourWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The article list of the guide server stand-in's folder. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fails when no row has appeared after MainLooper's 15 s limit.
        assertTrue(MainLooper.idleUntil(() -> activity.recyclerView.getChildCount() > 0));
        return activity;
    }

    /**
     * The row must be below getChildCount, or getChildAt returns null and the lookup throws.
     */
    private static String shown(MainActivity activity, int row, int id) {
        return ((TextView) activity.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachArticleWithItsTitleTrimmedAndItsHtmlStripped() throws Exception {
        MainActivity activity = start();
        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals("Getting started|Layers|Export", shown(activity, 0, R.id.textView1) + "|"
                + shown(activity, 1, R.id.textView1) + "|" + shown(activity, 2, R.id.textView1));
        // Compared after trim, so whitespace left around the stripped text does not count.
        assertEquals("Stack edits as layers.", shown(activity, 1, R.id.description).trim());
    }

    @Test
    public void clickOpensTheArticleInAWebViewThatKeepsLinksInside() throws Exception {
        MainActivity activity = start();
        activity.recyclerView.getChildAt(0).performClick();
        // After the click the WebView is the only child of the content frame, because
        // setContentView replaced the list.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getWebViewClient() instanceof ourWebView);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("pick a <b>brush</b>"));
        String link = "https://guideserver.example/guide/tips.html";
        // True means ourWebView handled the link itself, and the next line checks that it loaded
        // the link in this same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
    }
}
