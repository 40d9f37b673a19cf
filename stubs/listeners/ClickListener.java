// Stand-in for Google Maps GoogleMap.OnMarkerClickListener: the type a map object holds for marker clicks.
package listeners;

public interface ClickListener {
}
