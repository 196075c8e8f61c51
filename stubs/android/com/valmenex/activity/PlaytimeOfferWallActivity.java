// Stand-in for the offer-wall SDK in com.valmenex (see ValmeNex): the wall's screen, a plain text view (there
// are no offers); opened for one offer, it names that offer.
package com.valmenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PlaytimeOfferWallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String offerId = getIntent().getStringExtra("offerId");
        text.setText((offerId == null ? "Offer wall" : "Offer " + offerId) + "\n" + getIntent().getStringExtra("userId"));
        setContentView(text);
    }
}
