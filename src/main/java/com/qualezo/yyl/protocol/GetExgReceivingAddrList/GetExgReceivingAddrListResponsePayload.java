/*
 * Carries the list part of the GetExgReceivingAddrList response. fromJSON reads the optional
 * "ralist" array into ReceivingAddrResponsePayload items through ProtocolFieldHelper, and toJSON
 * writes the same list back under the same key.
 */
package com.qualezo.yyl.protocol.GetExgReceivingAddrList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetExgReceivingAddrListResponsePayload extends JSONSerializable {


    /**
     * Holds whatever getOptionalListField returned for "ralist". The getter hands out this
     * reference itself rather than a copy, so callers share the list with this payload.
     */
    private List<ReceivingAddrResponsePayload> ralist;

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {

        ralist = ProtocolFieldHelper.getOptionalListField(json, "ralist", ReceivingAddrResponsePayload.class);
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putOptionalField(json, "ralist", ralist);
        return json;
    }

    public List<ReceivingAddrResponsePayload> getRalist() {
        return ralist;
    }

    public void setRalist(List<ReceivingAddrResponsePayload> ralist) {
        this.ralist = ralist;
    }
}
