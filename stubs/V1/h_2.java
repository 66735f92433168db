// Stand-in for the minified Kotlin runtime's null checks.
package V1;

public final class h_2 {

    /** Throws when the parameter called name is null. */
    public static void e(String name, Object v) {
        if (v == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Throws when the value of expression is null. */
    public static void d(String expression, Object v) {
        if (v == null) throw new NullPointerException(expression + " must not be null");
    }
}
