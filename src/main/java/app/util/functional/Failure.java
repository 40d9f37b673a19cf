/*
 * Wraps a required Throwable as a value whose equality, hash and text follow the wrapped
 * exception, and Results.exceptionOrNull unwraps it.
 */
package app.util.functional;

import runtime.Checks;
import java.io.Serializable;

public final class Failure implements Serializable {
  public final Throwable exception;

  public Failure(Throwable exception) {
    Checks.checkParameter(exception, "exception");
    this.exception = exception;
  }

  public final boolean equals(Object other) {
    if (!(other instanceof Failure)) {
      return false;
    }
    return Checks.areEqual(this.exception, ((Failure)other).exception);
  }

  public final int hashCode() {
    return this.exception.hashCode();
  }

  public final String toString() {
    return "Failure(" + this.exception + ")";
  }
}
