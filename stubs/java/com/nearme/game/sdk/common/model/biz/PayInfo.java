// Stand-in for the Oppo game-centre SDK: the order handed to a payment call.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {

    private final String mOrder;
    private final String mAttach;
    private final int mAmount;
    private String mProductName;
    private String mProductDesc;
    private String mCallbackUrl;

    public PayInfo(String order, String attach, int amount) {
        mOrder = order;
        mAttach = attach;
        mAmount = amount;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setProductDesc(String productDesc) {
        mProductDesc = productDesc;
    }

    public void setCallbackUrl(String callbackUrl) {
        mCallbackUrl = callbackUrl;
    }
}
