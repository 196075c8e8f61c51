package com.valmenex

import app.calreto.earning.payout.APIRepositry.APIRepositryCall

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.mbridge.msdk.foundation.tools.y

import java.util.concurrent.Flow

import org.json.JSONObject

/**
 * Stateless helpers. Results depend only on the arguments, except logging and the request helper,
 * which have side effects.
 */
object CommonUtils {
    @JvmStatic
    fun scaleAndOffset(
        value: Int,
        scale: Int,
        divisor: Int,
        offset: Int,
    ): Int {
        // Multiplying before the integer division means truncation happens once. For example, (7,
        // 3, 2, 1) gives 21 / 2 + 1 = 11. A divisor of 0 throws ArithmeticException, and overflow
        // wraps.
        val scaled = value * scale / divisor
        return scaled + offset
    }

    @JvmStatic
    fun computeIndex(
        list: List<*>,
        multiplier: Int,
        offset: Int,
    ): Int {
        // For example, 3 items with multiplier 4 and offset 1 give 13.
        val base = list.size * multiplier
        return base + offset
    }

    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun lerpScaled(
        value: Float,
        base: Float,
        factor: Float,
        addend: Float,
    ): Float {
        // For example, value 5, base 2, factor 3 and addend 1 give (5 - 2) * 3 + 1 = 10.
        val diff = value - base
        val scaled = diff * factor
        return scaled + addend
    }

    @JvmStatic
    fun hashScaled(
        value: String,
        offset: Int,
        multiplier: Int,
    ): Int {
        // Int arithmetic wraps on overflow, so the result can be negative.
        val sum = value.hashCode() + offset
        return sum * multiplier
    }

    @JvmStatic
    fun hashListScaled(
        list: List<*>,
        offset: Int,
        multiplier: Int,
    ): Int {
        // A list hash depends on both the order and the contents of its elements.
        val sum = list.hashCode() + offset
        return sum * multiplier
    }

    @JvmStatic
    fun buildProtoField(
        tagNumber: Int,
        builder: FieldDescriptor.Builder,
    ): FieldDescriptor = builder
        .withProperty(
            AtProtobuf.builder()
                .tag(tagNumber)
                .build(),
        ).build()

    @JvmStatic
    fun appendHex(
        value: Int,
        builder: StringBuilder,
    ): String {
        // Negative values print as two's complement, e.g. -1 appends "ffffffff". The caller's
        // builder is changed, and its whole content is returned.
        builder.append(Integer.toHexString(value))
        return builder.toString()
    }

    @JvmStatic
    fun concatWithInts(
        prefix: String,
        first: Int,
        middle: String,
        second: Int,
    ): String = prefix + first + middle + second

    @JvmStatic
    fun appendLong(
        prefix: String,
        value: Long,
    ): String = prefix + value

    @JvmStatic
    fun rejectSubscriber(subscriber: Flow.Subscriber<*>): Nothing {
        // Always throws NullPointerException, whatever subscriber is passed.
        throw NullPointerException()
    }

    @JvmStatic
    fun logInfo(
        message: String,
        code: Int,
        tag: String,
    ) {
        // The code is appended as decimal with no separator, e.g. "fail" and 3 log "fail3".
        y.a(tag, message + code)
    }

    @JvmStatic
    fun logError(
        prefix: String,
        error: Throwable,
        tag: String,
    ) {
        y.d(tag, prefix + error)
    }

    @JvmStatic
    fun doNothing2() {
    }

    @JvmStatic
    fun doNothing3() {
    }

    @JvmStatic
    fun doNothing4() {
    }

    @JvmStatic
    fun concat(
        prefix: String,
        suffix: String,
    ): String = prefix + suffix

    @JvmStatic
    fun postJson(
        payload: JSONObject,
        endpoint: String,
        apiRepositry: APIRepositryCall,
        payloadKey: String,
        failureMessage: String,
    ) {
        // The payload is sent as its JSON string under payloadKey.
        apiRepositry.sendApiRequest(payloadKey, payload.toString(), failureMessage)
    }

    @JvmStatic
    fun concat3(
        first: String,
        second: String,
        third: String,
    ): String = first + second + third

    @JvmStatic
    fun concatBuilder(
        prefix: String,
        builder: StringBuilder,
    ): String = StringBuilder(prefix).append(builder).toString()

    @JvmStatic
    fun appendIntChar(
        builder: StringBuilder,
        value: Int,
        suffix: Char,
    ): String {
        // These append helpers change the caller's builder and return its full content, not just
        // the appended part.
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendObject(
        builder: StringBuilder,
        subject: Any?,
        suffix: String,
    ): String {
        builder.append(subject)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringChar(
        builder: StringBuilder,
        value: String,
        suffix: Char,
    ): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendFour(
        builder: StringBuilder,
        a: String,
        b: String,
        c: String,
        d: String,
    ): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    @JvmStatic
    fun appendBoolean(
        builder: StringBuilder,
        value: Boolean,
        suffix: String,
    ): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder {
        // The builder itself is returned, so callers can keep appending to it.
        val builder = StringBuilder()
        builder.append(prefix)
        return builder
    }

    @JvmStatic
    fun newBuilderWithInts(
        prefix: String,
        first: Int,
        middle: String,
        second: Int,
        suffix: String,
    ): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(first)
        builder.append(middle)
        builder.append(second)
        builder.append(suffix)
        return builder
    }

    @JvmStatic
    fun newBuilderWithLong(
        prefix: String,
        value: Long,
        suffix: String,
    ): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(value)
        builder.append(suffix)
        return builder
    }

    @JvmStatic
    fun newBuilderThree(
        prefix: String,
        first: String,
        second: String,
    ): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(first)
        builder.append(second)
        return builder
    }

    @JvmStatic
    fun newBuilderFour(
        prefix: String,
        first: String,
        second: String,
        third: String,
        fourth: String,
    ): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder
    }
}
