/*
 * Carries one required string, orderCode, and maps it to and from a JSONObject under the same key.
 * Both directions use the required-field helpers, so an object written by toJSON reads back
 * through fromJSON with the same value.
 */
package com.qualezo.yyl.protocol.MerOkSpotOrder;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 服务台商城确认发货
 */
public class MerOkSpotOrderRequestParameter extends JSONSerializable {

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        this.orderCode = ProtocolFieldHelper.getRequiredStringField(json, "orderCode");
    }

    /**
     * Creates a new JSONObject on every call, holding only the orderCode key.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putRequiredField(json, "orderCode", this.orderCode);
        return json;
    }

    //订单编号
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
