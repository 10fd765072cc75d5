/*
 * Carries the logout response body as two JSON fields, result and registState, and converts it in
 * both directions through ProtocolFieldHelper. fromJSON overwrites both fields from the incoming
 * object, and toJSON writes them into a new object. Both keys go through the optional-field
 * helpers in each direction, so this class demands neither key itself.
 */
package com.qualezo.yyl.protocol.UserAppLoginOut;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/*
 * @title 用户APP登出响应载荷
 */

public class UserAppLoginOutResponsePayload extends JSONSerializable {

    /**
     * Both fields start as null and stay null until a setter or fromJSON assigns them.
     */
    private String result=null;
    private Integer registState=null;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getRegistState() {
        return registState;
    }

    public void setRegistState(Integer registState) {
        this.registState = registState;
    }

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        this.result= ProtocolFieldHelper.getOptionalStringField(json,"result");
        this.registState= ProtocolFieldHelper.getOptionalIntegerField(json,"registState");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // The keys written here must keep the spelling fromJSON reads, or a payload written and
        // read back loses its values.
        JSONObject json=new JSONObject();
        ProtocolFieldHelper.putOptionalField(json,"result",result);
        ProtocolFieldHelper.putOptionalField(json,"registState",registState);
        return json;
    }
}
