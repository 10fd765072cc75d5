/*
 * Holds a reply made of an optional integer total and a list of
 * UserGetCustomListResponsePayloadCustom entries, mapped to the JSON keys "total" and "custom".
 * Both go through the optional-field helpers, so either key may be absent, and the list helpers
 * are handed the element class to build or write each entry.
 */
package com.qualezo.yyl.protocol.UserGetCustomList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class UserGetCustomListResponsePayload extends JSONSerializable
{

    private Integer total;
	List<UserGetCustomListResponsePayloadCustom> custom;

    public UserGetCustomListResponsePayload()
    {
        super();
        total = null;
		custom = new ArrayList<UserGetCustomListResponsePayloadCustom>();
    }

    public Integer getTotal()
    {
        return total;
    }

    public void setTotal(Integer total)
    {
        this.total = total;
    }


    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in the next
     * toJSON.
     */
    public List<UserGetCustomListResponsePayloadCustom> getCustom()
	{
		return this.custom;
	}

    public void setCustom(List<UserGetCustomListResponsePayloadCustom> newCustom)
	{
		this.custom = newCustom;
	}

    @Override
    public void fromJSON(JSONObject jsonObject)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        total = ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "total");
		// Replaces the constructor's empty list with whatever the helper returns, so the initial
		// list does not outlive a parse.
		custom = ProtocolFieldHelper.getOptionalListField(jsonObject, "custom", UserGetCustomListResponsePayloadCustom.class);
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject jsonObject = new JSONObject();
        ProtocolFieldHelper.putOptionalField(jsonObject, "total", total);
		ProtocolFieldHelper.putOptionalListToField(jsonObject, "custom", custom, UserGetCustomListResponsePayloadCustom.class);
        return jsonObject;
    }
    
}
