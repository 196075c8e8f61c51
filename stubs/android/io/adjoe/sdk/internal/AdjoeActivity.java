// Stand-in for the adjoe Playtime SDK: the catalog's screen, a plain text view (there are no games).
package io.adjoe.sdk.internal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import io.adjoe.sdk.PlaytimeCatalogListener;

public class AdjoeActivity extends Activity {
    /** The app's catalog listener, handed over by Playtime.setCatalogListener. */
    public static PlaytimeCatalogListener catalogListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Games\n" + getIntent().getStringExtra("userId"));
        setContentView(text);
        if (catalogListener != null) catalogListener.onCatalogOpened("catalog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && catalogListener != null) catalogListener.onCatalogClosed("catalog");
    }
}
