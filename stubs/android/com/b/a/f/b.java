// Stand-in for the KS (Kuaishou) ad SDK's OAID provider (no registry here serves the SDK).
package com.b.a.f;

public interface b {
    /**
     * @return the device's OAID
     */
    String a();
}
