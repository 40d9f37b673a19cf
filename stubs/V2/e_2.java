// Stand-in for the Kotlin runtime's Intrinsics under its obfuscated name; forwards to runtime.Checks.
package V2;

import runtime.Checks;

public class e_2 {

    public static void e(Object value, String name) {
        Checks.checkParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Checks.checkNotNull(value, expression);
    }
}
