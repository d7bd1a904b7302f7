// Stand-in for the Oppo mobile-ads SDK: shared placeholder view, load, dialog and destroy.
package com.opos.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

abstract class PlaceholderAd {

    private static final int CODE_NO_POS_ID = 1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private Dialog mDialog;
    final TextView mView;
    boolean mDestroyed;

    PlaceholderAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        mView = new TextView(activity);
        mView.setText("广告");
        mView.setTextColor(Color.WHITE);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(0xFF3A6EA5);
        mView.setPadding(padding, padding, padding, padding);
        mView.setOnClickListener(v -> {
            if (!mDestroyed) {
                onClicked();
            }
        });
    }

    abstract void onReady();

    abstract void onFailed(int code, String msg);

    abstract void onClicked();

    void onShown() {
    }

    void onClosed() {
    }

    /**
     * Reports ready on the next main-loop turn for any non-empty posId and never fetches an ad,
     * unlike the real Oppo ads SDK, which requests one from its ad server before it can report
     * ready.
     */
    public void loadAd() {
        mMainHandler.post(() -> {
            if (mDestroyed) {
                return;
            }
            if (TextUtils.isEmpty(mPosId)) {
                onFailed(CODE_NO_POS_ID, "posId is empty");
            } else {
                onReady();
            }
        });
    }

    /** Shows the placeholder view in a dialog; closing the dialog is the ad's close. */
    void showInDialog() {
        if (mDestroyed) {
            return;
        }
        detachView();
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        mDialog.setOnDismissListener(dialog -> {
            if (!mDestroyed) {
                onClosed();
            }
        });
        mDialog.show();
        onShown();
    }

    /** Closes what is shown; nothing is reported afterwards. */
    public void destroyAd() {
        mDestroyed = true;
        mMainHandler.removeCallbacksAndMessages(null);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        detachView();
    }

    private void detachView() {
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
