// Stand-in for the Mobile Ads SDK's binder proxy base: a() obtains a Parcel with the interface
// token, b(code, data) sends it to the remote binder and reads the reply's exception.
package d.d.b.b.e.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class oR {
    private final IBinder remote;
    private final String descriptor;

    public oR(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void b(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
