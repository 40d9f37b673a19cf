package app.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {

    /** Doubles the int of code 1; refuses code 2 with an exception header. */
    private static final class Doubler extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 2) {
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
            int value = data.readInt();
            reply.writeNoException();
            reply.writeInt(value * 2);
            return true;
        }
    }

    @Test
    public void theReplyFollowsTheExceptionHeaderAndARemoteExceptionIsRethrown() throws Exception {
        Doubler binder = new Doubler();
        ServiceProxy proxy = new ServiceProxy(binder);
        Parcel request = Parcel.obtain();
        request.writeInt(21);

        Parcel reply = proxy.transactAndReadException(request, 1);

        assertEquals(42, reply.readInt());
        reply.recycle();
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> proxy.transactAndReadException(Parcel.obtain(), 2));
        assertEquals("refused", e.getMessage());
    }
}
