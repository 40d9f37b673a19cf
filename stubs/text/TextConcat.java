// Stand-in for the Kotlin string-concatenation helper: joins its strings in order.
package text;

public final class TextConcat {

    private TextConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}
