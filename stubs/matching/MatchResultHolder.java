// Stand-in for the Kotlin stdlib MatcherMatchResult: a successful match.
package matching;

import java.util.regex.Matcher;

public final class MatchResultHolder {
    public final Matcher matcher;

    public MatchResultHolder(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
    }
}
