package com.valmenex;

import com.applovin.exoplayer2.l.ai;

import java.util.concurrent.ThreadFactory;

/**
 * Hands every runnable, together with the same stored prefix, to ai.a.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String threadNamePrefix;

    public NamedThreadFactory(String str) {
        this.threadNamePrefix = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return ai.a(runnable, this.threadNamePrefix);
    }
}
