/*
 * Builds the response for the image-URL-by-id action, sharing the request's action code and name
 * and attaching a payload with id and URL fields.
 */
package com.qualezo.yyl.protocol.GetYYLImageFullUrlById;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLImageFullUrlByIdResponse extends QualezoBaseResponse {

	public GetYYLImageFullUrlByIdResponse() {
		super();
		
		setActionCode(YYLActionInfo.GetYYLImageFullUrlByIdAction.code());
		setActionName(YYLActionInfo.GetYYLImageFullUrlByIdAction.name());
		
		this.payload = new GetYYLImageFullUrlByIdResponsePayload();
	}

}
