// Stand-in for the Pangle ad SDK (not served): it starts, then answers every ad request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
