// Stand-in for the ad SDK's settings manager: one instance that keeps the init listeners and state.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import adinit.InitCompleteListener;
import adinit.InitStatus;

public class d0_2 {

    private static d0_2 instance;

    public final ArrayList<InitCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Client c;
    public boolean d;
    public boolean e;
    public InitStatus g;

    public static synchronized d0_2 a() {
        if (instance == null) {
            instance = new d0_2();
        }
        return instance;
    }

    public String b() {
        return "1";
    }

    public InitStatus c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new Client();
        }
    }

    /** The SDK service that the manager talks to; every call does nothing. */
    public static class Client {

        public void i3(ui.ads.cn callback) throws android.os.RemoteException {
        }

        public void d3(ui.ads.zv options) throws android.os.RemoteException {
        }

        public void b() throws android.os.RemoteException {
        }

        public void x0(String name, k3.b_2<?> wrapper) throws android.os.RemoteException {
        }
    }
}
