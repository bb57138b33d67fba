/*
 * Stand-in for Google Mobile Ads' NativeExpressAdView: ads are not rebuilt here, so it is a plain view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
