/*
 * Carries the three strings of the delivery-info request (mailMsg, trackNum, orderCode) and maps
 * them to and from a JSONObject. fromJSON and toJSON use the same three keys, all through the
 * required-field helpers, so an object written by toJSON reads back through fromJSON with the same
 * values.
 */
package com.qualezo.yyl.protocol.MerMailDeliverPro;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 商城物流推动物流信息
 */
public class MerMailDeliverProRequestParameter extends JSONSerializable {

    /**
     * Assigns the fields in key order. If a helper throws, fields assigned before it keep their
     * new values and later ones keep whatever they held before.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        this.mailMsg = ProtocolFieldHelper.getRequiredStringField(json, "mailMsg");
        this.trackNum = ProtocolFieldHelper.getRequiredStringField(json, "trackNum");
        this.orderCode = ProtocolFieldHelper.getRequiredStringField(json, "orderCode");
    }

    /**
     * Starts from a new JSONObject on each call, so the returned object is not held by this
     * parameter. It writes the keys in the same order fromJSON reads them.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putRequiredField(json, "mailMsg", this.mailMsg);
        ProtocolFieldHelper.putRequiredField(json, "trackNum", this.trackNum);
        ProtocolFieldHelper.putRequiredField(json, "orderCode", this.orderCode);
        return json;
    }

    //物流信息
    private String mailMsg;
    //物流跟踪编号
    private String trackNum;
    //订单号
    private String orderCode;

    public String getMailMsg() {
        return mailMsg;
    }

    public void setMailMsg(String mailMsg) {
        this.mailMsg = mailMsg;
    }

    public String getTrackNum() {
        return trackNum;
    }

    public void setTrackNum(String trackNum) {
        this.trackNum = trackNum;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
