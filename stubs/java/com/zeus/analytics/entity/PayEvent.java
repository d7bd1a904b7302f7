// Stand-in for the Zeus SDK core: one payment event for analytics.
package com.zeus.analytics.entity;

public class PayEvent {

    public enum PayEventType {
        CHECKOUT_CHANNEL, CHANNEL_SUCCESS, PAY_CANCEL, PAY_FAILED
    }

    private PayEventType payEvent;

    private String payPlatform;

    private String zeusOrderId;

    private String gameOrderId;

    private String productId;

    private String productName;

    private String productDesc;

    private int price;

    private int buyNum;

    private String extraMessage;

    private String detail;

    private String productCategory;

    public void setPayEvent(PayEventType payEvent) {
        this.payEvent = payEvent;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setZeusOrderId(String zeusOrderId) {
        this.zeusOrderId = zeusOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    @Override
    public String toString() {
        return payEvent + " " + payPlatform + " order=" + zeusOrderId + ",gameOrder=" + gameOrderId
                + ",product=" + productId + "/" + productName + "/" + productDesc + "/" + productCategory
                + ",price=" + price + ",buyNum=" + buyNum + ",extra=" + extraMessage + ",detail=" + detail;
    }
}
