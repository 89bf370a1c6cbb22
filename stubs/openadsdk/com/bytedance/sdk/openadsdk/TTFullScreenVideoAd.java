/* Stand-in for the ad SDK, which no registry serves: no network, plain placeholder ads. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a placeholder dialog naming the slot, closed by its button. */
public class TTFullScreenVideoAd {
    private final AdSlot slot;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String extra) {
        new AlertDialog.Builder(activity)
                .setMessage("广告 " + slot.getCodeId())
                .setPositiveButton("关闭", null)
                .show();
    }
}
