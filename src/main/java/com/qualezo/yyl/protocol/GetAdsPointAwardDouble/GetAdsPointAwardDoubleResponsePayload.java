/*
 * Holds the five values returned for a GetAdsPointAwardDouble request and converts them to and
 * from a JSONObject. Every key is handled by the required-field helpers in both directions, in the
 * same order, so a payload written by toJSON can be read back by fromJSON.
 */
package com.qualezo.yyl.protocol.GetAdsPointAwardDouble;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsPointAwardDoubleResponsePayload extends JSONSerializable
{
    private String  result = null;
    /**
     * multi, silver and state all start at 4, while result and msg start null, so a payload built
     * locally has values for the three integers before any setter runs.
     */
    private Integer multi  = 4;
    private Integer silver = 4;
    private Integer state  = 4;
    private String  msg    = null;
    
    public GetAdsPointAwardDoubleResponsePayload()
    {
    }
    
    public String getResult()
    {
        return result;
    }
    
    public void setResult(String result)
    {
        this.result = result;
    }
    
    public Integer getMulti()
    {
        return multi;
    }
    
    public void setMulti(Integer multi)
    {
        this.multi = multi;
    }
    
    public Integer getSilver()
    {
        return silver;
    }
    
    public void setSilver(Integer silver)
    {
        this.silver = silver;
    }
    
    public Integer getState()
    {
        return state;
    }
    
    public void setState(Integer state)
    {
        this.state = state;
    }
    
    public String getMsg()
    {
        return msg;
    }
    
    public void setMsg(String msg)
    {
        this.msg = msg;
    }
    
    /**
     * Reads result, multi, silver, state and msg in that order, replacing every default; if a
     * required key fails partway, the fields read before it keep their new values.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // 必填属性
        // result
        result = ProtocolFieldHelper.getRequiredStringField(json, "result");
        
        multi = ProtocolFieldHelper.getRequiredIntegerField(json, "multi");
        
        silver = ProtocolFieldHelper.getRequiredIntegerField(json, "silver");
        
        state = ProtocolFieldHelper.getRequiredIntegerField(json, "state");
        
        msg = ProtocolFieldHelper.getRequiredStringField(json, "msg");
        
    }
    
    /**
     * Creates a new JSONObject on each call; result and msg are null until set, and they go
     * through putRequiredField, whose declared ProtocolMissingFieldException is what this method
     * passes on.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject json = new JSONObject();
        
        // 必填属性
        // result
        ProtocolFieldHelper.putRequiredField(json, "result", result);
        
        ProtocolFieldHelper.putRequiredField(json, "multi", multi);
        
        ProtocolFieldHelper.putRequiredField(json, "silver", silver);
        
        ProtocolFieldHelper.putRequiredField(json, "state", state);
        
        ProtocolFieldHelper.putRequiredField(json, "msg", msg);
        
        return json;
    }
}
