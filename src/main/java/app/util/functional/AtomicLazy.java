/*
 * Computes a value lazily and publishes it with a compare-and-set on the volatile value field.
 * Threads racing through getValue may each run the initializer, but only the first result is kept
 * and all of them return it. An initializer that throws leaves the value unset, so a later call
 * tries again.
 */
package app.util.functional;

import function.Initializer;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements Lazy, Serializable {
  // The field name is looked up by VALUE_UPDATER.
  public volatile Object value;
  public volatile Initializer initializer;

  public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater
      .newUpdater(AtomicLazy.class, Object.class, "value");

  public AtomicLazy(Initializer initializer) {
    this.initializer = initializer;
    this.value = Unset.UNSET;
  }

  @Override
  public final Object getValue() {
    Object _v = this.value;
    if (_v != Unset.UNSET) {
      return _v;
    } else {
      Initializer init = initializer;
      if (init != null) {
        Object newValue = init.invoke();
        // atomically publish the value unless another thread already did
        do {
          if (VALUE_UPDATER.compareAndSet(this, Unset.UNSET, newValue)) {
            // Dropping the initializer after publishing releases whatever it references.
            this.initializer = null;
            return newValue;
          }
        } while (VALUE_UPDATER.get(this) == Unset.UNSET);
      }
      return this.value;
    }
  }

  @Override
  public final String toString() {
    // Calls getValue only once a value is set, so printing never runs the initializer.
    return (this.value != Unset.UNSET) ? String.valueOf(getValue()) :
        "Lazy value not initialized yet.";
  }
}
