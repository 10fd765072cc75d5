/*
 * Parameters for the UserGetFansAction request: two integers, index and count, converted to and
 * from the JSON keys "index" and "count". Both start null and go through the required-field
 * helpers in fromJSON and toJSON, so both must be set before serializing and present when parsing.
 */
package com.qualezo.yyl.protocol.UserGetFans;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

@SuppressWarnings("serial")
public class UserGetFansRequestParameter extends JSONSerializable
{
    
    private Integer index;
    private Integer count;

    public UserGetFansRequestParameter()
    {
        super();
        index = null;
        count = null;
    }
    
    /**
     * Assigns the fields one after another, so if the helper raises for "count" after "index" was
     * read, index already holds the new value while count keeps its old one.
     */
    @Override
    public void fromJSON(JSONObject jsonObject)
            throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        index = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "index");
        count = ProtocolFieldHelper.getRequiredIntegerField(jsonObject, "count");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject jsonObject = new JSONObject();
        ProtocolFieldHelper.putRequiredField(jsonObject, "index", index);
        ProtocolFieldHelper.putRequiredField(jsonObject, "count", count);
        return jsonObject;

    }

    public Integer getIndex()
    {
        return index;
    }

    public void setIndex(Integer index)
    {
        this.index = index;
    }

    public Integer getCount()
    {
        return count;
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }
}
