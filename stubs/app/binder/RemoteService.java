// Stand-in for a play-services remote interface (IInterface marker).
package app.binder;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
