/*
 * Implements one Function per index. apply null-checks a DynamicScheme and returns a fixed Double
 * or null without reading any field of the scheme. Indexes above 20 and negatives fall to the
 * default, which returns null.
 */
package com.valmenex;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.Objects;
import java.util.function.Function;

public final class NeutralToneFunction implements Function {
    public final int index;

    public NeutralToneFunction(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Each branch calls Objects.requireNonNull first, so a null scheme throws
        // NullPointerException even for indexes that return null.
        switch (this.index) {
            case 0:
                Objects.requireNonNull((DynamicScheme) obj);
                // Indexes 0, 2, 4, 6, 8, 10, 12, 14, 16, 17 and 19 return null; up to 16 the nulls
                // sit on even indexes, and 17 breaks that pattern.
                return null;
            case 1:
                Objects.requireNonNull((DynamicScheme) obj);
                // Values for the other indexes: 1 and 5 give 98.0; 3, 13, 15 and 20 give 90.0; 7
                // gives 87.0; 9 gives 50.0; 11 gives 95.0; and 18 gives 10.0.
                return Double.valueOf(98.0d);
            case 2:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 3:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(90.0d);
            case 4:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 5:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(98.0d);
            case 6:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 7:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(87.0d);
            case 8:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 9:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(50.0d);
            case 10:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 11:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(95.0d);
            case 12:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 13:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(90.0d);
            case 14:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 15:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(90.0d);
            case 16:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 17:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 18:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(10.0d);
            case 19:
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
            case 20:
                Objects.requireNonNull((DynamicScheme) obj);
                return Double.valueOf(90.0d);
            default:
                // Covers index 21 and above and negatives; for example, new
                // NeutralToneFunction(25).apply(scheme) returns null.
                Objects.requireNonNull((DynamicScheme) obj);
                return null;
        }
    }
}
