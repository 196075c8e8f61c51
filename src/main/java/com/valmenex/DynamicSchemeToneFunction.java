/*
 * Implements one Function per index. apply takes a DynamicScheme, checks it is non-null and
 * returns one of three things: null, a fixed Double, or a Double picked from the scheme's variant.
 * The index is stored once and never changes, so an instance always answers from the same branch.
 * Indexes above 28 and negatives fall to the default, which returns 92.0.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;

import java.util.Objects;
import java.util.function.Function;

public final class DynamicSchemeToneFunction implements Function {
    public final int index;

    public DynamicSchemeToneFunction(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Every branch first calls Objects.requireNonNull, so a null argument throws
        // NullPointerException whatever the index, even in branches that return null.
        switch (this.index) {
            case 0:
                Objects.requireNonNull((DynamicScheme) obj);
                // Null is returned after the null check here and in cases 2, 4, 6, 8, 10, 12, 15,
                // 17, 18, 20, 22, 24, 26 and 28, so these indexes yield no value.
                return null;
            case 1:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(94.0d);
            case 2:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 3:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(100.0d);
            case 4:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 5:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(30.0d);
            case 6:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 7:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(100.0d);
            case 8:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 9:
                Objects.requireNonNull((DynamicScheme) obj);
                // Only the variant is read: a MONOCHROME scheme gives 90.0, and any other variant
                // gives 100.0.
                if (((DynamicScheme) obj).variant == Variant.MONOCHROME) {
                    return Double.valueOf(90.0d);
                }
                return Double.valueOf(100.0d);
            case 10:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 11:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(90.0d);
            case 12:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 13:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(0.0d);
            case 14:
                Objects.requireNonNull((DynamicScheme) obj);
                // This is the only result that is not a whole number; the other cases return whole
                // numbers from 0.0 to 100.0.
                return Double.valueOf(0.12d);
            case 15:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 16: {
                DynamicScheme scheme = (DynamicScheme) obj;
                Objects.requireNonNull(scheme);
                // MONOCHROME returns 49.0 before the MaterialDynamicColors.e test runs, so e is
                // consulted only for other variants. When e returns true the branch throws
                // NullPointerException; otherwise it returns 90.0.
                if (scheme.variant == Variant.MONOCHROME) {
                    return Double.valueOf(49.0d);
                }
                if (MaterialDynamicColors.e(scheme)) {
                    throw new NullPointerException();
                }
                return Double.valueOf(90.0d);
            }
            case 17:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 18:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 19:
                Objects.requireNonNull((DynamicScheme) obj);
                // MONOCHROME gives 25.0 and any other variant 40.0; for example, a non-monochrome
                // scheme at index 19 yields 40.0.
                if (((DynamicScheme) obj).variant == Variant.MONOCHROME) {
                    return Double.valueOf(25.0d);
                }
                return Double.valueOf(40.0d);
            case 20:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 21:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(30.0d);
            case 22:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 23:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(90.0d);
            case 24:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 25: {
                DynamicScheme scheme = (DynamicScheme) obj;
                Objects.requireNonNull(scheme);
                // Same shape as case 16, but MONOCHROME gives 85.0. Other variants go through
                // MaterialDynamicColors.e, throwing NullPointerException when it is true and
                // returning 90.0 otherwise.
                if (scheme.variant == Variant.MONOCHROME) {
                    return Double.valueOf(85.0d);
                }
                if (MaterialDynamicColors.e(scheme)) {
                    throw new NullPointerException();
                }
                return Double.valueOf(90.0d);
            }
            case 26:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 27:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(98.0d);
            case 28:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            default:
                // Reached for index 29 and up and for negative indexes; the scheme is not used
                // beyond the null check.
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(92.0d);
        }
    }
}
