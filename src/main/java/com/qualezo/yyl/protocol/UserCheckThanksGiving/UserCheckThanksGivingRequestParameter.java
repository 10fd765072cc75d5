/*
 * Parameter body for the ThanksGiving check. It holds no data, so both conversions do nothing
 * beyond producing or accepting an empty object.
 */
package com.qualezo.yyl.protocol.UserCheckThanksGiving;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/*
 * @title 检查用户是否申请过ThanksGiving请求载荷
 */

public class UserCheckThanksGivingRequestParameter extends JSONSerializable {

    /**
     * Reads nothing, so incoming keys are ignored and this method never throws.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // Returns a new empty object on every call, so the request sends an empty parameter block.
        JSONObject json=new JSONObject();
        return json;
    }
}
