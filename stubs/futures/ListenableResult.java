// Stand-in for WorkManager's SettableFuture (a ListenableFuture): a CompletableFuture that takes listeners and can follow another future.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ListenableResult extends CompletableFuture<Object> {

    /** Runs listener on executor once this future is done. */
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }

    public boolean setResult(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    /** Completes this future as other completes. */
    public void setFuture(ListenableResult other) {
        other.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
    }
}
