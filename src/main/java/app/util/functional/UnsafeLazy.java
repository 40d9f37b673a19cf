/*
 * Computes a value lazily with no locking, for use from one thread, since nothing coordinates
 * concurrent callers. An initializer that throws leaves the value unset, so the next call runs it
 * again.
 */
package app.util.functional;

import runtime.Checks;
import function.Initializer;
import java.io.Serializable;

public final class UnsafeLazy implements Lazy, Serializable {
  public Initializer initializer;
  public Object value;

  public UnsafeLazy(Initializer initializer) {
    this.initializer = initializer;
    this.value = Unset.UNSET;
  }

  @Override
  public final Object getValue() {
    if (this.value == Unset.UNSET) {
      Checks.checkNotNull(this.initializer);
      this.value = this.initializer.invoke();
      this.initializer = null;
    }

    return this.value;
  }

  @Override
  public final String toString() {
    // Reports the value only once set, so printing never triggers initialization.
    return this.value != Unset.UNSET ? String.valueOf(getValue()) :
        "Lazy value not initialized yet.";
  }
}
