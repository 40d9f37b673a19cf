package state;

/**
 * Which root page the main screen shows.
 */
public final class NavigationState {

    /** The page last given to App.selectPage. */
    public int page;
}
