/*
 * Holds the four values sent with a GetAdsPointAwardDouble request and converts them to and from a
 * JSONObject. fromJSON and toJSON use the same keys in the same order, so a parameter written by
 * toJSON can be read back by fromJSON. Only ctype is handled by the optional helpers; adid,
 * selected and machineCode go through the required ones.
 */
package com.qualezo.yyl.protocol.GetAdsPointAwardDouble;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsPointAwardDoubleRequestParameter extends JSONSerializable
{
    private Integer clientType  = null;
    private String  adid        = null;
    /**
     * Starts at 4, so a locally built parameter carries a selected value even if setSelected is
     * never called; fromJSON always replaces it with the value of the required selected key.
     */
    private Integer selected    = 4;
    private String  machineCode = null;
    
    public Integer getClientType()
    {
        return clientType;
    }
    
    public void setClientType(Integer clientType)
    {
        this.clientType = clientType;
    }
    
    public String getAdid()
    {
        return adid;
    }
    
    public void setAdid(String adid)
    {
        this.adid = adid;
    }
    
    public Integer getSelected()
    {
        return selected;
    }
    
    public void setSelected(Integer selected)
    {
        this.selected = selected;
    }
    
    public String getMachineCode()
    {
        return machineCode;
    }
    
    public void setMachineCode(String machineCode)
    {
        this.machineCode = machineCode;
    }
    
    /**
     * The Java field clientType is read from the JSON key ctype, which may be absent; the three
     * required keys follow, and if one of them fails, fields assigned before it keep their new
     * values.
     */
    @Override
    public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
        // 可选属性
        // ctype
        clientType = ProtocolFieldHelper.getOptionalIntegerField(json, "ctype");
        
        // 必填属性
        // adid
        adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
        
        // 必填属性
        // selected
        selected = ProtocolFieldHelper.getRequiredIntegerField(json, "selected");
        
        // 必填属性
        // machineCode
        machineCode = ProtocolFieldHelper.getRequiredStringField(json, "machineCode");
    }
    
    /**
     * Builds a fresh JSONObject on each call, writing clientType under ctype and the other three
     * fields under their own names.
     */
    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject json = new JSONObject();
        
        // 可选属性
        // ctype
        ProtocolFieldHelper.putOptionalField(json, "ctype", clientType);
        
        // 必填属性
        // adid
        ProtocolFieldHelper.putRequiredField(json, "adid", adid);
        
        // 必填属性
        // selected
        ProtocolFieldHelper.putRequiredField(json, "selected", selected);
        
        // 必填属性
        // machineCode
        ProtocolFieldHelper.putRequiredField(json, "machineCode", machineCode);
        
        return json;
    }
}
