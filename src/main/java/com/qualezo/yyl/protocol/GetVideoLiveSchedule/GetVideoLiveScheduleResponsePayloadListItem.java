/*
 * Describes one live-schedule entry: start, end, title, intro, show and three per-platform URLs,
 * all kept as strings. It copies them to and from a flat JSON object whose keys match the field
 * names exactly, including the underscored android_url, ios_url and flex_url. start, end, title
 * and show use the required-field helpers in both directions, while intro and the URLs use the
 * optional ones.
 */
package com.qualezo.yyl.protocol.GetVideoLiveSchedule;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetVideoLiveScheduleResponsePayloadListItem extends JSONSerializable {
	
	
	/**
	 * start and end are kept as raw strings; nothing here parses them or checks their order.
	 */
	private String start    = null;
	
	private String end      = null;
	
	private String title    = null;
	
	private String intro    = null;
	
	private String show     = null;
	
	/**
	 * Named exactly as the JSON key 'android_url'; the same holds for ios_url and flex_url.
	 */
	private String android_url    = null;
	
	private String ios_url    = null;
	
	private String flex_url    = null;	
	
	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getAndroid_url() {
		return android_url;
	}

	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}

	public String getIos_url() {
		return ios_url;
	}

	public void setIos_url(String ios_url) {
		this.ios_url = ios_url;
	}

	public String getFlex_url() {
		return flex_url;
	}

	public void setFlex_url(String flex_url) {
		this.flex_url = flex_url;
	}

	/**
	 * Reads the keys in a fixed order and assigns each field as it goes. If a later required key
	 * such as 'show' makes its helper throw, the fields read before it (start, end, title, intro)
	 * are already overwritten on this object.
	 */
	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		//---------------
		//必选字段
		//---------------
		this.start = ProtocolFieldHelper.getRequiredStringField(responseBody, "start");
		//---------------
		//必选字段
		//---------------
		this.end = ProtocolFieldHelper.getRequiredStringField(responseBody, "end");
		//---------------
		//必选字段
		//---------------
		this.title = ProtocolFieldHelper.getRequiredStringField(responseBody, "title");
		//---------------
		//可选字段
		//---------------
		this.intro = ProtocolFieldHelper.getOptionalStringField(responseBody, "intro");
		//---------------
		//必选字段
		//---------------
		this.show= ProtocolFieldHelper.getRequiredStringField(responseBody, "show");
		
		// The three URL keys are optional, so an entry can carry any subset of them.
		this.android_url  = ProtocolFieldHelper.getOptionalStringField(responseBody, "android_url");
		
		this.ios_url  = ProtocolFieldHelper.getOptionalStringField(responseBody, "ios_url");
		
		this.flex_url  = ProtocolFieldHelper.getOptionalStringField(responseBody, "flex_url");
		
	}

	/**
	 * Each call builds a new JSONObject, so changing the result does not touch this entry.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject result = new JSONObject();
		//---------------
		//必选字段
		//---------------
		ProtocolFieldHelper.putRequiredField(result, "start", this.start); 
		//---------------
		//必选字段
		//---------------
		ProtocolFieldHelper.putRequiredField(result, "end", this.end); 
		//---------------
		//必选字段
		//---------------
		ProtocolFieldHelper.putRequiredField(result, "title", this.title); 
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "intro", this.intro); 
		//---------------
		//必选字段
		//---------------
		ProtocolFieldHelper.putRequiredField(result, "show", this.show); 
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "android_url", this.android_url); 
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "ios_url", this.ios_url); 
		//---------------
		//可选字段
		//---------------
		ProtocolFieldHelper.putOptionalField(result, "flex_url", this.flex_url); 
		return result;
	}

	
}
