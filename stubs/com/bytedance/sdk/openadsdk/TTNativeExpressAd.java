/*
 * Stand-in for the ad SDK, written for this project from its callers: not the SDK itself. It
 * serves one placeholder ad, a solid shape, for any code id once started with an app id.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A banner or interstitial: it reports onAdShow when its view joins a window. */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final AdSlot slot;
    private final View view;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable rendered = new Runnable() {
        @Override
        public void run() {
            listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight);
        }
    };

    TTNativeExpressAd(Context context, AdSlot slot, String label, int colour) {
        this.slot = slot;
        view = placeholder(context, label, colour);
    }

    /** A solid block of the given colour with its label in white. */
    static View placeholder(Context context, String label, int colour) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        return view;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setExpressInteractionListener(final ExpressAdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A long press stands in for the dislike dialog: it picks the first reason. */
    public void setDislikeCallback(Activity activity, final TTAdDislike.DislikeInteractionCallback callback) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callback.onSelected(0, "Not interested");
                return true;
            }
        });
    }

    /** The placeholder is not a download ad. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Renders on a later turn of the main thread; destroy cancels a render still pending. */
    public void render() {
        main.post(rendered);
    }

    /** Shows the interstitial in a dialog over the activity; destroy takes it down. */
    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
    }

    public void destroy() {
        main.removeCallbacks(rendered);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
