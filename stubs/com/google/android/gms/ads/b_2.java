package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad listener, which is not served here: a() on close. */
public abstract class b_2 {
    public void a() {
    }
}
