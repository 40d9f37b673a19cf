/*
 * Holds two nullable objects. Equality compares both halves, and the hash combines them.
 */
package app.util.functional;

import runtime.Checks;
import java.io.Serializable;

public final class Pair implements Serializable {
  public final Object first;
  public final Object second;

  public Pair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Equal only to another Pair whose first and second both compare equal through Checks.areEqual.
   */
  public final boolean equals(Object o) {

    if (this == o) {
      return true;
    } else if (!(o instanceof Pair)) {
      return false;
    } else {
      Pair other = (Pair)o;
      if (!Checks.areEqual(this.first, other.first)) {
        return false;
      } else {
        return Checks.areEqual(this.second, other.second);
      }
    }


  }

  public final int hashCode() {
    Object first = this.first;
    // A null half counts as 0: hashes 2 and 5 give 2 * 31 + 5 = 67.
    int result = (first == null ? 0 : first.hashCode()) * 31;
    Object second = this.second;
    return result + (second != null ? second.hashCode() : 0);
  }

  public final String toString() {
    return "(" + this.first + ", " + this.second + ')';
  }
}
