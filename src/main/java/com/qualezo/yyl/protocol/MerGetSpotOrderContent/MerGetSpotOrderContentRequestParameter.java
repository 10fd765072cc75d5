/*
 * Serves as the parameter body for the spot order content request; it declares no fields of its
 * own, and neither of its conversion methods reads or writes any key.
 */
package com.qualezo.yyl.protocol.MerGetSpotOrderContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 获取出售订单内容详情请求体
 *
 */
public class MerGetSpotOrderContentRequestParameter extends JSONSerializable {


    @Override
    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        return null;
    }
}
