// Stand-in for the Mobile Ads SDK's parcel helper: a(parcel, interface) writes the interface's binder.
package d.d.b.b.e.a;

import android.os.IInterface;
import android.os.Parcel;

public class qR {
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
