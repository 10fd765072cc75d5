/*
 * Holds the request parameters for the news built-in ads action and converts them to and from a
 * JSON object. The Java fields use the same names as the JSON keys "ctype", "nid" and "count".
 * Only nid goes through the required-field helpers, while ctype and count go through the optional
 * ones. fromJSON and toJSON mirror each other, so a parameter written by toJSON can be read back
 * by fromJSON with the same required and optional split.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsBuildInAdsActionRequestParameter extends JSONSerializable {

    private Integer ctype = null; //客户端类型
    private String nid = null;//新闻id
    private Integer count = null;    //需要得到的数量

    public Integer getCtype() {
        return ctype;
    }

    public void setCtype(Integer ctype) {
        this.ctype = ctype;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public void fromJSON(JSONObject values) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // ctype and count are read with the optional helper, and nid with the required one.
        ctype = ProtocolFieldHelper.getOptionalIntegerField(values, "ctype");
        nid = ProtocolFieldHelper.getRequiredStringField(values, "nid");
        count = ProtocolFieldHelper.getOptionalIntegerField(values, "count");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject values = new JSONObject();
        // The optional keys are written before the required "nid".
        ProtocolFieldHelper.putOptionalField(values, "ctype", ctype);
        ProtocolFieldHelper.putOptionalField(values, "count", count);
        ProtocolFieldHelper.putRequiredField(values, "nid", nid);
        return values;
    }
}
