/* Stand-in for the ad SDK, which no registry serves: no network, plain placeholder ads. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }
}
