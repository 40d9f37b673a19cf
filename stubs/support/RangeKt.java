// Stand-in for appcompat's ActionBar base (R8 also merged the Kotlin "until" range helper into it).
package support;

import android.graphics.drawable.Drawable;

import ranges.IntProgression;

public abstract class RangeKt {

    public abstract void setTitle(CharSequence title);

    /** The title shown, never null. */
    public abstract CharSequence D();

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    /** Drops what the bar has scheduled. */
    public void onDestroy() {
    }

    /** The range from start to end, end excluded. */
    public static IntProgression rangeOf(int start, int end) {
        return new IntProgression(start, end - 1, 1);
    }
}
