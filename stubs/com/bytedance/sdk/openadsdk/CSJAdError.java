// Stand-in for the Pangle ad SDK (not served): it starts, then answers every ad request with "no ad".
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
