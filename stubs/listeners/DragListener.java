// Stand-in for Google Maps GoogleMap.OnMarkerDragListener: the type a map object holds for marker drags.
package listeners;

public interface DragListener {
}
