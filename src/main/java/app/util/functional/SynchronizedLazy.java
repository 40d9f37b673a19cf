/*
 * Computes a value lazily with double-checked locking. The first, lock-free read of the volatile
 * value returns a published result. Otherwise the value is read again under the lock, so the
 * initializer runs only once unless it throws, which leaves the value unset for a retry.
 */
package app.util.functional;

import runtime.Checks;
import function.Initializer;
import java.io.Serializable;

/**
 * Uses itself as its lock. */
public final class SynchronizedLazy implements Lazy, Serializable {
  public volatile Object value;
  public Initializer initializer;

  public final  Object lock;

  /** @param initializer lazily initializes the value returned by {@link #getValue()} */
  public SynchronizedLazy(Initializer initializer) {
    this.initializer = initializer;
    this.value = Unset.UNSET;
    // Since the lock is the instance itself, outside code synchronizing on this object contends
    // with initialization.
    this.lock = this;
  }

  @Override
  public final Object getValue() {
    Object _v1 = this.value;
    if (_v1 != Unset.UNSET) {
      return _v1;
    } else {
      synchronized (lock) {
        Object _v2 = this.value; // check again under the lock
        if (_v2 == Unset.UNSET) {
          Initializer init = initializer;
          Checks.checkNotNull(init);
          Object newValue = init.invoke();
          this.value = newValue;
          // Cleared only after the value is stored, which releases the initializer's references.
          this.initializer = null;
          return newValue;
        } else {
          return _v2;
        }
      }
    }
  }

  @Override
  public final String toString() {
    return this.value != Unset.UNSET ? String.valueOf(getValue()) :
        "Lazy value not initialized yet.";
  }
}
