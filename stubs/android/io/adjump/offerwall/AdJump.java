// Stand-in for the AdJump offer wall SDK (io.adjump:offerwall), which no registry here serves. The app calls
// members of a shrunk build, so the stand-in keeps those names: h = the SDK's executor, g = initialised,
// a() = open the wall. Initialisation is com.valmenex.r2, run on h. There is no offer server: the wall is a
// plain screen of its own (ui.adJumpMainActivity).
package io.adjump.offerwall;

import android.content.Context;
import android.content.Intent;

import io.adjump.offerwall.ui.adJumpMainActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdJump {
    public final Executor h = Executors.newSingleThreadExecutor();
    public boolean g;
    private final Context context;
    private final String userId;

    public AdJump(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    public void a() {
        context.startActivity(new Intent(context, adJumpMainActivity.class)
                .putExtra("userId", userId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface InitialisationListener {
        void a();
    }
}
