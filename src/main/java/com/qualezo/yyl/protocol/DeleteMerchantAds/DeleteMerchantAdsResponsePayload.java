/*
 * Response payload for deleting merchant ads that defines no fields. fromJSON ignores its input
 * and toJSON returns null instead of a JSON object, so a caller that serializes this payload gets
 * null back.
 */
package com.qualezo.yyl.protocol.DeleteMerchantAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 *  删除一个或者多个 商家广告
 *
 *
 */
public class DeleteMerchantAdsResponsePayload extends JSONSerializable{

    public DeleteMerchantAdsResponsePayload() {
        super();
    }

    @Override
    public void fromJSON(JSONObject jsonObject)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        return null;
    }
}
