// Stand-in for androidx AutoScrollHelper's ClampedScroller: the ramp that eases an auto-scroll in and out (DispatchRunnable 6).
package autoscroll;

public class ScrollRamp {

    public long startTime;
    /** When a stop was asked for; -1 while none was. */
    public long stopTime = -1L;
    /** Time of the last scroll step. */
    public long deltaTime;
    /** The value the ramp-down starts from. */
    public float stopValue;
    public int rampUpDuration;
    public int rampDownDuration;
    /** Scroll speed in pixels per millisecond; its sign is the direction. */
    public float targetVelocity;

    /** Goes 0 to 0.5 over the ramp-up after startTime, then from stopValue to 1 over the ramp-down after stopTime. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * fraction(time - startTime, rampUpDuration);
        }
        return stopValue + (1f - stopValue) * fraction(time - stopTime, rampDownDuration);
    }

    private static float fraction(long elapsed, int duration) {
        return duration <= 0 ? 1f : Math.min(1f, elapsed / (float) duration);
    }
}
