/*
 * Holds the UserGetFansAction reply: a double fansfudou and a list of
 * UserGetFansResponsePayloadFasn entries, mapped to the keys "fansfudou" and "fans" through the
 * optional-field helpers. The list helpers are handed the element class to build or write each
 * entry.
 */
package com.qualezo.yyl.protocol.UserGetFans;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class UserGetFansResponsePayload extends JSONSerializable
{
    /**
     * Primitive double, so it can never be null; it starts at 0 and toJSON always passes a number
     * to putOptionalField.
     */
    private double fansfudou;
    private List<UserGetFansResponsePayloadFasn> fans;

    public UserGetFansResponsePayload()
    {
        super();
        fansfudou = 0;
        fans = new ArrayList<UserGetFansResponsePayloadFasn>();
    }

    @Override
    public void fromJSON(JSONObject jsonObject)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        fansfudou = ProtocolFieldHelper.getOptionalDoubleField(jsonObject, "fansfudou");
        // Replaces the constructor's empty list with the helper's result rather than adding to it.
        fans = ProtocolFieldHelper.getOptionalListField(jsonObject, "fans", UserGetFansResponsePayloadFasn.class);
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject jsonObject = new JSONObject();
        ProtocolFieldHelper.putOptionalField(jsonObject, "fansfudou", fansfudou);
        ProtocolFieldHelper.putOptionalListToField(jsonObject, "fans", fans, UserGetFansResponsePayloadFasn.class);
        return jsonObject;
    }

    public double getFansfudou()
    {
        return fansfudou;
    }

    public void setFansfudou(double fansfudou)
    {
        this.fansfudou = fansfudou;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes reach the next toJSON.
     */
    public List<UserGetFansResponsePayloadFasn> getFans()
    {
        return fans;
    }

    public void setFans(List<UserGetFansResponsePayloadFasn> fans)
    {
        this.fans = fans;
    }
}
