/*
 * Carries the single awardCode parameter of the GetLottoShootAwardsMsg request, reading and
 * writing it through ProtocolFieldHelper's required-field methods.
 */
package com.qualezo.yyl.protocol.GetLottoShootAwardsMsg;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetLottoShootAwardsMsgRequestParameter extends JSONSerializable {



    private String awardCode;



    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {

        // Goes through the required getter rather than the optional ones the response payloads
        // use. Any ProtocolMissingFieldException it raises propagates out of fromJSON.
        awardCode = ProtocolFieldHelper.getRequiredStringField(json, "awardCode");

    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putRequiredField(json,"awardCode",awardCode);

        return json;
    }



    public String getAwardCode() {
        return awardCode;
    }

    public void setAwardCode(String awardCode) {
        this.awardCode = awardCode;
    }
}
