// Stand-in for the Kotlin string-template helper: joins three strings in order.
package text;

public final class QueryBuilder {

    private QueryBuilder() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
