// Stand-in for the kotlinx.coroutines CoroutineExceptionHandler marker.
package context;

public interface ExceptionHandler {
}
