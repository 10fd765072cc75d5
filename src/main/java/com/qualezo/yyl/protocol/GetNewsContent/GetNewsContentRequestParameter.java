/*
 * Holds the request parameters for the news content action and converts them to and from a JSON
 * object. The Java names differ from the wire keys: clientType travels as "ctype" and newsID as
 * "nid". These are the same keys that the built-in ads request uses, without "count". Only the
 * news id is required in both directions.
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsContentRequestParameter extends JSONSerializable {
    private Integer clientType = null;
    private String newsID = null;

    public Integer getClientType() {
        return clientType;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    @Override
    public void fromJSON(JSONObject values) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // The key names here must match those written in toJSON, or a round trip loses the value.
        clientType = ProtocolFieldHelper.getOptionalIntegerField(values, "ctype");
        newsID = ProtocolFieldHelper.getRequiredStringField(values, "nid");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject values = new JSONObject();
        ProtocolFieldHelper.putOptionalField(values, "ctype", clientType);
        ProtocolFieldHelper.putRequiredField(values, "nid", newsID);
        return values;
    }

}
