/*
 * Holds the single boolean result of the delivery-info push and maps it to and from the flag key.
 * Unlike the request fields, flag is read and written through the optional-field helpers.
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
public class MerMailDeliverProResponsePayload extends JSONSerializable {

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

    //推送结果标志
    private boolean flag;

    /**
     * Returns false until fromJSON or setFlag assigns a value, because a primitive boolean field
     * defaults to false.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
