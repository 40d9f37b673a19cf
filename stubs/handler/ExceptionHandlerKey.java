// Stand-in for the kotlinx.coroutines CoroutineExceptionHandler.Key.
package handler;

public final class ExceptionHandlerKey {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
