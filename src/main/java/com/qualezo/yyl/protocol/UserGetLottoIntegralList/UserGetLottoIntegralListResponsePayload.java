/*
 * Holds the current user's points, their position and a list of per-entry records for the points
 * list. It converts them to and from JSON under the keys myintegral, myindex and integralList.
 */
package com.qualezo.yyl.protocol.UserGetLottoIntegralList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

public class UserGetLottoIntegralListResponsePayload extends JSONSerializable {

    // 当前用户所得积分
    private Integer myintegral = null;

    // 当前排名
    private Integer myindex = null;

    // 摇一摇积分列表
    private ArrayList<UserGetLottoIntegralIntegralListResponsePayload> integralList = null;

    /**
     * Starting with an empty list lets a payload built in code have entries added through
     * getIntegralList() without a null check, and toJSON gets a list rather than null.
     */
    public UserGetLottoIntegralListResponsePayload() {
        integralList = new ArrayList<UserGetLottoIntegralIntegralListResponsePayload>();
    }

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // Each field is replaced unconditionally, so after fromJSON the list is whatever the
        // helper returns for integralList, and the constructor's empty list is discarded.
        this.myintegral = ProtocolFieldHelper.getOptionalIntegerField(json, "myintegral");
        this.myindex = ProtocolFieldHelper.getOptionalIntegerField(json, "myindex");
        this.integralList = ProtocolFieldHelper.getOptionalListField(json, "integralList", UserGetLottoIntegralIntegralListResponsePayload.class);
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject json = new JSONObject();
        ProtocolFieldHelper.putOptionalField(json, "myintegral", this.myintegral);
        ProtocolFieldHelper.putOptionalField(json, "myindex", this.myindex);
        // Unlike the two integer fields, the list goes through putOptionalListToField together
        // with its element class.
        ProtocolFieldHelper.putOptionalListToField(json, "integralList", this.integralList, UserGetLottoIntegralIntegralListResponsePayload.class);
        return json;
    }

    public Integer getMyintegral() {
        return myintegral;
    }

    public void setMyintegral(Integer myintegral) {
        this.myintegral = myintegral;
    }

    public Integer getMyindex() {
        return myindex;
    }

    public void setMyindex(Integer myindex) {
        this.myindex = myindex;
    }

    /**
     * The stored list is returned directly, so callers can fill or change it in place.
     */
    public ArrayList<UserGetLottoIntegralIntegralListResponsePayload> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(ArrayList<UserGetLottoIntegralIntegralListResponsePayload> integralList) {
        this.integralList = integralList;
    }
}
