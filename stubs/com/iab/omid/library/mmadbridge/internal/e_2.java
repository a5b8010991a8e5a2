// Stand-in for the open-measurement SDK's friendly-obstruction record (not served): the view's class name, its purpose and the reason given.
package com.iab.omid.library.mmadbridge.internal;

public final class e_2 {
    private final String className;
    private final String purpose;
    private final String reason;

    public e_2(String className, String purpose, String reason) {
        this.className = className;
        this.purpose = purpose;
        this.reason = reason;
    }

    public String a() {
        return reason;
    }

    public String b() {
        return purpose;
    }

    public String d() {
        return className;
    }
}
