// Stand-in for Google Maps GoogleMap.OnInfoWindowClickListener: the type a map holder registers for info-window clicks.
package listeners;

public interface InfoWindowListener {
}
