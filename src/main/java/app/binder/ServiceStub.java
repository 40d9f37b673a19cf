/*
 * Abstract Binder base for RemoteService implementations, with transaction code 0.
 */
package app.binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements RemoteService, IInterface {

    public static final int transactionCode = 0;
}
