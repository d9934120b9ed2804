// Stand-in for Google Mobile Ads: the ad listener under its obfuscated name (a() closed, a(int) failed to load, d() loaded).
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
