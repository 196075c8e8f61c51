package com.valmenex;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdListener;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Flow;

import okio.Path;

import org.reactivestreams.Subscriber;

/**
 * Static helpers that build strings or log lines by chained appends. No instances are made.
 */
public abstract class StringHelper {
    public static com.mbridge.msdk.foundation.same.report.o createReport(String str) {
        return new com.mbridge.msdk.foundation.same.report.o.a_2(str).a();
    }

    /**
     * The caller's builder is changed in place, and its full contents are returned.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String concatInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntAndString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String concat4(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concat5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String concatPath(String str, Path path) {
        return new StringBuilder(str).append(path).toString();
    }

    /**
     * sb is changed in place, so two calls on one builder keep both sets of appends.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long v, String str) {
        sb.append(v);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s, String s2) {
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * fromBuilder gets the int and toBuilder receives all of fromBuilder's text, for example "x"
     * plus 5 gives "x5". A new builder seeded with toStr is returned, and neither input is reset.
     */
    public static StringBuilder appendAndReset(StringBuilder fromBuilder, int from, StringBuilder toBuilder, String toStr) {
        fromBuilder.append(from);
        toBuilder.append(fromBuilder.toString());
        return new StringBuilder(toStr);
    }

    /**
     * getClass on the first throwable fails fast if it is null. The error sent to the subscriber
     * is the one terminated from appendTo.
     */
    public static void emitError(AtomicThrowable atomicThrowable, AtomicThrowable appendTo, Subscriber subscriber) {
        atomicThrowable.getClass();
        subscriber.onError(ExceptionHelper.terminate(appendTo));
    }

    /**
     * The rule anchor is the hash of the suffix starting at start, for example "id_main" with
     * start 3 hashes "main". Any view id matched against it must use the same substring hash.
     */
    public static void addRuleFromHash(String str, int start, RelativeLayout.LayoutParams params, int verb) {
        params.addRule(verb, str.substring(start).hashCode());
    }

    public static void logWarning(String msg, int c, String tag) {
        Log.w(tag, new StringBuilder(msg).append(c).toString());
    }

    public static void logError(String msg, String suffix, String tag) {
        Log.e(tag, new StringBuilder(msg).append(suffix).toString());
    }

    /**
     * The message is prefix, a and b joined with no separator.
     */
    public static void logToListener(String prefix, String a, String b, com.applovin.impl.sdk.y logger, String tag) {
        logger.b(tag, new StringBuilder(prefix).append(a).append(b).toString());
    }

    public static void logAdListener(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.y logger, String tag) {
        sb.append(maxAdListener);
        logger.b(tag, sb.toString());
    }

    public static void cancelSubscription(Flow.Subscription subscription) {
        throw null;
    }

    public static void noOp() {
    }

    public static void noOp2() {
    }

    public static void noOp3() {
    }

    /**
     * Example: value 3, hash 10, prime 31 gives (3 + 10) * 31 = 403. Overflow wraps with no error.
     */
    public static int combineHash(int value, int hash, int prime) {
        return (Integer.hashCode(value) + hash) * prime;
    }

    public static void fail() {
        throw null;
    }

    public static void failWith(Object o) {
        throw null;
    }

    public static void rethrow(Throwable t) {
        throw null;
    }
}
