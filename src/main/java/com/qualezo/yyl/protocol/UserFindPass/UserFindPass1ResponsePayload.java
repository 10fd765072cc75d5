/*
 * Carries the UserFindPassPart1Action reply, a result string and an integer registState, and
 * converts them to and from a JSONObject under the keys "result" and "registState". Both fields
 * start null and go through the required-field helpers in both directions, so a round trip needs
 * both of them set.
 */
package com.qualezo.yyl.protocol.UserFindPass;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

@SuppressWarnings("serial")
public class UserFindPass1ResponsePayload extends JSONSerializable
{
    private String result;
    private Integer registState;

    public UserFindPass1ResponsePayload()
    {
        super();
        result = null;
        registState = null;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public Integer getRegistState()
    {
        return registState;
    }

    public void setRegistState(Integer registState)
    {
        this.registState = registState;
    }
    @Override
    public void fromJSON(JSONObject jsonObject)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        result = ProtocolFieldHelper.getRequiredStringField(jsonObject, "result");
        registState = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "registState");
    }

    /**
     * Writes both keys through putRequiredField, so calling this before both setters have run
     * leaves it to the helper's missing-field handling, which may raise the declared
     * ProtocolMissingFieldException.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject jsonObject = new JSONObject();
        ProtocolFieldHelper.putRequiredField(jsonObject, "result", result);
        ProtocolFieldHelper.putRequiredField(jsonObject, "registState", registState);
        return jsonObject;

    }

}
