// Stand-in for the ad SDK's native ad loader: a load request never completes.
package ui.ads;

import android.os.RemoteException;

public class hn {

    public final in a;

    public hn(in service) {
        this.a = service;
    }

    public void K3(an request) throws RemoteException {
    }
}
