/*
 * Thin static wrappers that pass each argument straight to Kotlin's Intrinsics, which throws when
 * a checked value is null and otherwise returns.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks, handed on to the Kotlin runtime's.
 */
public final class ArgChecks {

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }

    public static void checkNotNullParameter(Object object, String paramName) {
        Intrinsics.checkNotNullParameter(object, paramName);
    }

    public static void checkNotNullValue(Object object, String expression) {
        Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    /**
     * Equality that handles null: true when both are null, otherwise the result of
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
