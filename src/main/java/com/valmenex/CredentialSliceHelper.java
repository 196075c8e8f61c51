/*
 * Wraps single platform calls used when reading and building credential-provider slices: hint
 * checks on slice items, builders for specs and items, ImageDecoder settings and CursorWindow
 * creation. Each method is a one-line static pass-through with no shared state, so the calls can
 * come in any order. The caller owns every builder, decoder and item it passes in. The hint keys
 * are fixed strings and must match the hints attached when the slice was built exactly.
 */
package com.valmenex;

import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.database.CursorWindow;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Icon;

import java.util.List;

/**
 * Helper methods for Slice hints and builders, ImageDecoder and CursorWindow.
 */
public abstract class CredentialSliceHelper {

    /**
     * Every has... check returns true only when the item carries that exact hint string. An item
     * built with a differently spelled key returns false and does not fail.
     */
    public static boolean hasCredentialEntryCredentialTypeDisplayName(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_CREDENTIAL_TYPE_DISPLAY_NAME");
    }

    public static boolean hasCredentialEntryUserName(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_USER_NAME");
    }

    public static boolean hasCredentialEntryTypeDisplayName(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_TYPE_DISPLAY_NAME");
    }

    public static boolean hasCreateEntryPendingIntent(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.createEntry.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean hasCredentialEntryPendingIntent(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean hasCreateEntryCredentialCountInfo(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.createEntry.SLICE_HINT_CREDENTIAL_COUNT_INFORMATION");
    }

    public static boolean hasCredentialEntryProfileIcon(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_PROFILE_ICON");
    }

    public static boolean hasCredentialEntryAffiliatedDomain(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_AFFILIATED_DOMAIN");
    }

    public static boolean hasCredentialEntryLastUsedTime(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_LAST_USED_TIME_MILLIS");
    }
    public static boolean hasCredentialEntryDefaultIconResId(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_DEFAULT_ICON_RES_ID");
    }

    public static boolean hasCredentialEntryDefaultIconPreferred(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_IS_DEFAULT_ICON_PREFERRED");
    }

    public static boolean hasCredentialEntryAutoAllowed(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_AUTO_ALLOWED");
    }

    public static boolean hasCredentialEntryAutoSelect(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_AUTO_SELECT_FROM_OPTION");
    }

    public static boolean hasCredentialEntryDeduplicationId(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_DEDUPLICATION_ID");
    }

    public static boolean hasCredentialEntryOptionId(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.credentialEntry.SLICE_HINT_OPTION_ID");
    }

    /**
     * The spec revision is always 1, so any reader that compares revisions sees every spec made
     * here as the same version.
     */
    public static SliceSpec createSliceSpec(String name) {
        return new SliceSpec(name, 1);
    }

    /**
     * Always adds the fixed integer 1 with no subtype, so the item is told apart only by the hints
     * passed in.
     */
    public static void addInt(Slice.Builder builder, List hints) {
        builder.addInt(1, /* subType= */ null, hints);
    }

    /**
     * Software allocation gives a bitmap whose pixels can be read and copied after decoding. The
     * hardware allocator below gives a bitmap that can only be drawn.
     */
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /**
     * The low-RAM policy lets the decoder choose a smaller pixel format, which trades image
     * quality for memory.
     */
    public static void setLowRamMemorySizePolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * The size in bytes caps how much row data the window can hold. The caller must close the
     * window to release that memory.
     */
    public static CursorWindow createCursorWindow(String withName, long windowSizeBytes) {
        return new CursorWindow(withName, windowSizeBytes);
    }

    /**
     * Returns the same builder so that calls can be chained. With no subtype, the hints are the
     * only label on the text item.
     */
    public static Slice.Builder addText(
            Slice.Builder sliceBuilder, String subTitle, List hints) {
        return sliceBuilder.addText(subTitle, /* subType= */ null, hints);
    }

    /**
     * As with addText, only the hints mark the role of the icon, because no subtype is given.
     */
    public static Slice.Builder addIcon(
            Slice.Builder sliceBuilder, Icon icon, List hints) {
        return sliceBuilder.addIcon(icon, /* subType= */
                null, hints);
    }
}
