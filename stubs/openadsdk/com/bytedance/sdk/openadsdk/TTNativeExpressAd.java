/* Stand-in for the ad SDK, which no registry serves: no network, plain placeholder ads. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Renders a plain view naming the slot; touching it picks a dislike reason. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("广告 " + slot.getCodeId());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(Color.rgb(255, 236, 179));
        view.setTextColor(Color.BLACK);
        // Here a tap picks a dislike reason, and onAdClicked and onAdShow are never called, unlike
        // the SDK, which reports taps and shows through them.
        view.setOnClickListener(v -> {
            if (dislike != null) {
                dislike.onSelected(0, "不感兴趣", false);
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(view, 375f, 60f);
        }
    }

    /** Drops the listeners, which hold the host activity. */
    public void destroy() {
        listener = null;
        dislike = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View view, int type);

        void onAdShow(android.view.View view, int type);

        void onRenderFail(android.view.View view, String msg, int code);

        void onRenderSuccess(android.view.View view, float width, float height);
    }
}
