// Stand-in for the PubScale offer wall SDK: the wall's screen, a plain text view (there are no offers).
package com.pubscale.sdkone.offerwall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pubscale.sdkone.offerwall.models.OfferWallListener;

public class OfferWallActivity extends Activity {
    /** The app's listener, handed over by OfferWall.launch. */
    public static OfferWallListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Offer wall\n" + getIntent().getStringExtra("uniqueId"));
        setContentView(text);
        if (listener != null) listener.onOfferWallShowed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && listener != null) {
            listener.onOfferWallClosed();
            listener = null;
        }
    }
}
