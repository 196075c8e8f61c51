package com.valmenex;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Deferred Lottie load. Id 0 loads by name through the view, and any other id parses the stored
 * InputStream under the given name.
 */
public final class LottieCompositionCallable implements Callable {
    public final Object source;
    public final String name;
    public final int id;

    public LottieCompositionCallable(int i, String str, Object obj) {
        this.id = i;
        this.source = obj;
        this.name = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.id) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.source;
                String str = this.name;
                // When the view's l flag is set, the prefixed name is passed as the third
                // argument, so "intro.json" gives "asset_intro.json". Otherwise null is passed.
                return lottieAnimationView.l ? LottieCompositionFactory.b(lottieAnimationView.getContext(), str, "asset_" + str) : LottieCompositionFactory.b(lottieAnimationView.getContext(), str, null);
            default:
                return LottieCompositionFactory.d((InputStream) this.source, this.name);
        }
    }
}
