package adapters;

/**
 * State the route list adapter is given; the adapter reads none of it.
 */
public final class AdapterState {
}
