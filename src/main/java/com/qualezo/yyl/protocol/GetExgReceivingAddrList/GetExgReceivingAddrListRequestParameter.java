/*
 * Holds the request parameters for the GetExgReceivingAddrList action, which has none. The class
 * declares no fields, and its fromJSON ignores the object passed in.
 */
package com.qualezo.yyl.protocol.GetExgReceivingAddrList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetExgReceivingAddrListRequestParameter extends JSONSerializable {

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
            ProtocolMissingFieldException {

    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        return null;
    }
}
