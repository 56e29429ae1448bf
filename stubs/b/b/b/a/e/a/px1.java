// Stand-in for the ads SDK's settings client (shrunk name): no service stands behind it, so the
// calls do nothing.
package b.b.b.a.e.a;

import android.os.RemoteException;

import b.b.b.a.c.b_2;

public class px1 {

    public void k1(e8 adapterCreator) throws RemoteException {
    }

    public void N0() throws RemoteException {
    }

    public void E4(String appId, b_2<ry1> listener) throws RemoteException {
    }

    public void F4(iz1 configuration) throws RemoteException {
    }

    /** The SDK version; this stand-in has none. */
    public String o6() throws RemoteException {
        return "";
    }
}
