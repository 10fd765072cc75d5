/*
 * Carries the list of raids strings named in a delete request and maps it to and from JSON under
 * the key "raids". Reading uses the required list helper with String as the element type; writing
 * uses the required put helper.
 */
package com.qualezo.yyl.protocol.DeleteExgReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 删除用户收货地址请求参数
 *
 *
 */
public class DeleteExgReceivingAddrRequestParameter extends JSONSerializable {

	/**
	 * Null until fromJSON or setRaids assigns it; setRaids stores the caller's list reference as
	 * given.
	 */
	private List<String> raids;
	
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		// String.class gives the helper the type to read each list entry as.
		this.raids = ProtocolFieldHelper.getRequiredListField(jsonObject,
				"raids", String.class);

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject jsonObject = new JSONObject();
		ProtocolFieldHelper.putRequiredField(jsonObject,"raids",this.raids);
		
		return jsonObject;
	}

	public DeleteExgReceivingAddrRequestParameter() {
		super();
	}

	public List<String> getRaids() {
		return raids;
	}

	public void setRaids(List<String> raids) {
		this.raids = raids;
	}
	
	
}
