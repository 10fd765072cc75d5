/*
 * Holds the ThanksGiving check result in two fields, isthanksgiving and phonenum.
 * ProtocolFieldHelper maps them to and from JSON under keys spelled exactly like the fields. Both
 * fields are read with the optional getters and written with putOptionalField, so this class
 * enforces neither key.
 */
package com.qualezo.yyl.protocol.UserCheckThanksGiving;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/*
 * @title 检查用户是否申请过ThanksGiving响应载荷
 */

public class UserCheckThanksGivingResponsePayload extends JSONSerializable {

    /**
     * Integer rather than int, so the field can hold null, which is its starting value until a
     * setter or fromJSON assigns it.
     */
    private Integer isthanksgiving = null;
    private String phonenum = null;         //手机号

    public Integer getIsthanksgiving() {
        return isthanksgiving;
    }

    public void setIsthanksgiving(Integer isthanksgiving) {
        this.isthanksgiving = isthanksgiving;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // Each call overwrites its field, so a payload reused for a second message keeps no value
        // from the first.
        this.isthanksgiving= ProtocolFieldHelper.getOptionalIntegerField(json,"isthanksgiving");
        this.phonenum= ProtocolFieldHelper.getOptionalStringField(json,"phonenum");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        // The keys written here must keep the spelling fromJSON reads. A change to one method
        // needs the same change in the other.
        JSONObject json=new JSONObject();
        ProtocolFieldHelper.putOptionalField(json,"isthanksgiving",isthanksgiving);
        ProtocolFieldHelper.putOptionalField(json,"phonenum",phonenum);
        return json;
    }
}
