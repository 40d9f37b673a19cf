/*
 * Wraps a compiled java.util.regex.Pattern and offers three ways to apply it. find looks for the
 * first match anywhere, matchEntire requires the whole input to match, and matches returns only a
 * boolean. find and matchEntire return a MatchResultHolder carrying the matcher and the input, or
 * null when nothing matches.
 */
package regex.wrapper;

import matching.MatchResultHolder;
import runtime.Checks;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String str) {
        Checks.checkParameter(str, "pattern");
        // Pattern.compile throws PatternSyntaxException for invalid syntax, so a Regex always
        // holds a compiled pattern.
        Pattern compiled = Pattern.compile(str);
        Checks.checkNotNull(compiled, "compile(...)");
        this.pattern = compiled;
    }

    public Regex(String str, int option) {
        Checks.checkParameter(str, "pattern");
        // Compiled with CASE_INSENSITIVE and UNICODE_CASE, so letters outside ASCII also match
        // across case, such as "ä" and "Ä".
        Pattern compiled = Pattern.compile(str, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Checks.checkNotNull(compiled, "compile(...)");
        this.pattern = compiled;
    }

    public static MatchResultHolder find(Regex regex, String input) {
        MatchResultHolder result;
        Checks.checkParameter(input, "input");
        Matcher matcher = regex.pattern.matcher(input);
        Checks.checkNotNull(matcher, "matcher(...)");
        // find(0) resets the matcher and searches from the first character.
        if(matcher.find(0)) {
            result = new MatchResultHolder(matcher, input);
        } else {
            result = null;
        }

        return result;
    }

    public final MatchResultHolder matchEntire(String input) {
        Checks.checkParameter(input, "input");
        Matcher matcher = this.pattern.matcher(input);
        Checks.checkNotNull(matcher, "matcher(...)");
        // Unlike find, the match must cover the whole input: "a+" matches "aaa" but not "aab".
        return matcher.matches() ? new MatchResultHolder(matcher, input) : null;
    }

    public final boolean matches(CharSequence input) {
        Checks.checkParameter(input, "input");
        return this.pattern.matcher(input).matches();
    }

    @Override
    public final String toString() {
        // Returns the source pattern string; the flags are not included.
        String text = this.pattern.toString();
        Checks.checkNotNull(text, "toString(...)");
        return text;
    }
}
