// Stand-in for the AdJump offer wall SDK: the wall's screen, a plain text view (there are no offers).
package io.adjump.offerwall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class adJumpMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Offer wall\n" + getIntent().getStringExtra("userId"));
        setContentView(text);
    }
}
