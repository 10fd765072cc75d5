/*
 * Carries the single lottoID field of the draw request. It converts the field in both directions
 * through ProtocolFieldHelper's required-field calls, unlike the response payloads of these
 * actions, which use only optional calls.
 */
package com.qualezo.yyl.protocol.UserDoLotto;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/*
 * @title 自主抽奖请求载荷
 */

public class UserDoLottoRequestParameter extends JSONSerializable {

    /**
     * Has no initializer, so it is null until setLottoID or fromJSON assigns it.
     */
    private String lottoID;

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // Read with the required getter, under the same key that toJSON writes.
        this.lottoID=ProtocolFieldHelper.getRequiredStringField(json,"lottoID");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json=new JSONObject();
        // Written through putRequiredField. toJSON declares ProtocolMissingFieldException for this
        // path, so callers must handle it even when lottoID is set.
        ProtocolFieldHelper.putRequiredField(json,"lottoID",lottoID);
        return json;
    }

    public String getLottoID() {
        return lottoID;
    }

    public void setLottoID(String lottoID) {
        this.lottoID = lottoID;
    }
}
