/*
 * Holds one award entry of a lottery response and converts it to and from a JSON object. fromJSON
 * reads seven optional string keys into the fields, and toJSON writes the same seven keys back.
 * The key names in the two methods must stay paired, or a value will not survive a round trip.
 * Every value, including the count and the points, travels as a string, and the class does no
 * number parsing or checking. The getters and setters each read or replace a single field.
 */
package com.qualezo.yyl.protocol.UserGetLottoInfo;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 抽奖 奖项列表
 *
 */
public class LottoAwardConfigResponsePayload extends JSONSerializable {
    // 奖项编码
    private String awardCode = null;
    // 奖项名称
    private String awardTitle = null;
    // 奖项描述
    private String awardDescription = null;
    // 奖项人数
    private String awardCount = null;
    // 跳转URL
    private String url;
    // 赞助信息
    private String sponsorMsg;
    // 奖项积分
    private String integral="";


    @Override
    public void fromJSON(JSONObject json)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // Every field is assigned unconditionally from the optional-field helper, so whatever it
        // returns for an absent key replaces the current value. That includes integral, whose
        // empty-string default lasts only on instances never filled by fromJSON.
        this.awardCode = ProtocolFieldHelper.getOptionalStringField(json, "awardCode");
        this.awardTitle = ProtocolFieldHelper.getOptionalStringField(json, "awardTitle");
        this.awardDescription = ProtocolFieldHelper.getOptionalStringField(json, "awardDescription");
        this.awardCount = ProtocolFieldHelper.getOptionalStringField(json, "awardCount");
        this.integral = ProtocolFieldHelper.getOptionalStringField(json, "integral");
        this.url = ProtocolFieldHelper.getOptionalStringField(json, "url");
        this.sponsorMsg = ProtocolFieldHelper.getOptionalStringField(json, "sponsorMsg");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // A new JSONObject is built on each call, so objects returned by separate calls share no
        // state. Keys are written in the same order that fromJSON reads them.
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putOptionalField(json, "awardCode", this.awardCode);
        ProtocolFieldHelper.putOptionalField(json, "awardTitle", this.awardTitle);
        ProtocolFieldHelper.putOptionalField(json, "awardDescription", this.awardDescription);
        ProtocolFieldHelper.putOptionalField(json, "awardCount", this.awardCount);
        ProtocolFieldHelper.putOptionalField(json, "integral", this.integral);
        ProtocolFieldHelper.putOptionalField(json, "url", this.url);
        ProtocolFieldHelper.putOptionalField(json, "sponsorMsg", this.sponsorMsg);
        return json;
    }

    public String getAwardCode() {
        return awardCode;
    }

    public void setAwardCode(String awardCode) {
        this.awardCode = awardCode;
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public String getAwardDescription() {
        return awardDescription;
    }

    public void setAwardDescription(String awardDescription) {
        this.awardDescription = awardDescription;
    }

    /**
     * awardCount is kept as text, so a caller that needs a number must parse it, and a non-numeric
     * value passes through fromJSON unchanged.
     */
    public String getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(String awardCount) {
        this.awardCount = awardCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSponsorMsg() {
        return sponsorMsg;
    }

    public void setSponsorMsg(String sponsorMsg) {
        this.sponsorMsg = sponsorMsg;
    }

    /**
     * integral is also text and starts as the empty string rather than null.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
