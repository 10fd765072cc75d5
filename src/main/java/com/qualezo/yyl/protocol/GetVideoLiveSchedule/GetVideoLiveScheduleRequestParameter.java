/*
 * Holds the live-schedule query values ctype, vid and time, and maps them to and from a flat JSON
 * object whose keys match the field names. fromJSON and toJSON both treat vid as required and the
 * other two as optional. The two methods must keep that same split for a value to round-trip
 * unchanged.
 */
package com.qualezo.yyl.protocol.GetVideoLiveSchedule;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * 
 * @函数功能说明：获取视频直播节目单列表面
 *
 */
public class GetVideoLiveScheduleRequestParameter extends JSONSerializable{
	
	// 视频主机类型
	private  Integer ctype = null;
	
	// 视频id
	private  String  vid   = null;
	
	 //时间
	private String time  = null;

	
	/**
	 * Every field starts null. vid is the one field that toJSON writes with putRequiredField, so
	 * set it before serializing.
	 */
	public GetVideoLiveScheduleRequestParameter() {
		this.ctype =null;
		this.vid   =null;
		this.time  = null;
	}
	
	public Integer getCtype() {
		return ctype;
	}

	public void setCtype(Integer ctype) {
		this.ctype = ctype;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	/**
	 * Overwrites all three fields from the given object. An absent optional key does not keep the
	 * previous value: the field takes whatever the optional helper returns.
	 */
	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		//---------------
		//可选字段
		//---------------
		this.ctype = ProtocolFieldHelper.getOptionalIntegerField(responseBody, "ctype");
		//---------------
		//必选字段
		//---------------
		this.vid = ProtocolFieldHelper.getRequiredStringField(responseBody, "vid");
		//---------------
		//可选字段
		//---------------
		this.time  = ProtocolFieldHelper.getOptionalStringField(responseBody, "time");
		
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject result = new JSONObject();
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "ctype", this.ctype); 
		//---------------
		//必选字段
		//---------------
		ProtocolFieldHelper.putRequiredField(result, "vid", this.vid); 
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "time", this.time); 
		
		return result;
	}
	
}
