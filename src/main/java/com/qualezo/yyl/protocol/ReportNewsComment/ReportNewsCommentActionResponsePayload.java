/*
 * Serves as the payload of a ReportNewsCommentAction response and has no fields: fromJSON ignores
 * its argument and toJSON returns null instead of a JSON object, so callers of toJSON must handle
 * a null result.
 */
package com.qualezo.yyl.protocol.ReportNewsComment;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class ReportNewsCommentActionResponsePayload  extends JSONSerializable {

	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		return null;
	}

}
