// Stand-in for the ad SDK's native ad loader builder: listeners are ignored, no ad ever loads.
package ui.ads;

import android.os.RemoteException;

public class hl {

    public void v3(hy listener) throws RemoteException {
    }

    public void G2(tj listener) throws RemoteException {
    }

    public hn b() throws RemoteException {
        return new hn(new in());
    }
}
