/*
 * Carries the two inputs of the top-banner request, a client type under key ctype and a banner
 * count under key count, and converts them to and from JSON. Both fields start as null and always
 * go through the optional-field helpers, unlike the required ones used by the attribute classes.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsTopBannerListRequestParameter extends JSONSerializable {

    /**
     * Sent and read under key ctype; stays null until set or read.
     */
    private Integer clientType = null;

    /**
     * Sent and read under key count; stays null until set or read.
     */
    private Integer topBannerCount = null;

    // get clientType
    public Integer getClientType() {
        return clientType;
    }

    // set clientType
    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    //get topBannerCount
    public Integer getTopBannerCount() {
        return topBannerCount;
    }
    //set topBannerCount
    public void setTopBannerCount(Integer topBannerCount) {
        this.topBannerCount = topBannerCount;
    }

    /**
     * These calls pass no default argument, unlike the three-argument form used by the
     * GetNotBoundGoods payload. The fields are Integer, so they hold whatever the helper returns
     * without unboxing.
     */
    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

        clientType = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "ctype");
        topBannerCount = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "count");
    }

    public JSONObject toJSON() throws ProtocolMissingFieldException {

        JSONObject jsonObject = new JSONObject();

        ProtocolFieldHelper.putOptionalField(jsonObject, "ctype", this.clientType);
        ProtocolFieldHelper.putOptionalField(jsonObject, "count", this.topBannerCount);

        return jsonObject;
    }
}
