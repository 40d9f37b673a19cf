// Stand-in for the play-services IObjectWrapper (obfuscated G1.a): an object handed across a binder.
package G1;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
