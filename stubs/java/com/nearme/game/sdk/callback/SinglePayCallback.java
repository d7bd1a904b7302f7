// Stand-in for the Oppo game-centre SDK: result callback of an offline (single-player) payment.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback extends ApiCallback {

    void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay);
}
