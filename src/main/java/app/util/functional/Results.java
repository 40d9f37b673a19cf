package app.util.functional;

import java.io.Serializable;

/**
 * Abstract and holding only a static helper, so never instantiated directly.
 */
public abstract class Results implements Serializable {

  /** Returns the exception held by a {@link Failure}, or null for any other value. */
  public static Throwable exceptionOrNull(Object result) {
    return (result instanceof Failure) ? ((Failure)result).exception : null;
  }
}
