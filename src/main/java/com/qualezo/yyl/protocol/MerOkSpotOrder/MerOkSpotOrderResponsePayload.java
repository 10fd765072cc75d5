/*
 * Holds the boolean result of the order confirmation and maps it to and from the flag key. Reading
 * and writing both go through the optional-field helpers, unlike the required orderCode in the
 * request.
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
public class MerOkSpotOrderResponsePayload extends JSONSerializable {

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        this.flag = ProtocolFieldHelper.getOptionalBooleanField(json, "flag");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putOptionalField(json, "flag", this.flag);
        return json;
    }

    //确认标志
    private boolean flag;

    /**
     * Returns false until fromJSON or setFlag assigns a value, because the field is a primitive
     * boolean that defaults to false.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
