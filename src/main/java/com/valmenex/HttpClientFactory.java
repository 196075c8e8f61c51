/*
 * Kotlin Function0 whose invoke builds a new OkHttpClient on every call, with 3-minute connect and
 * read timeouts and a 1-minute write timeout.
 */
package com.valmenex;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Function0 {
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        return builder.connectTimeout(3L, timeUnit).readTimeout(3L, timeUnit).writeTimeout(1L, timeUnit).build();
    }
}
