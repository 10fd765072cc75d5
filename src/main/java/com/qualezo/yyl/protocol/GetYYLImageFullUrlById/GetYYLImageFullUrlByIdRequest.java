/*
 * Builds the request for fetching an image URL by id: the action code and name are stamped, and an
 * id-carrying parameter object is attached.
 */
package com.qualezo.yyl.protocol.GetYYLImageFullUrlById;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetYYLImageFullUrlByIdRequest extends QualezoBaseRequest {

	public GetYYLImageFullUrlByIdRequest() {
		super();
		
		setActionCode(YYLActionInfo.GetYYLImageFullUrlByIdAction.code());
		setActionName(YYLActionInfo.GetYYLImageFullUrlByIdAction.name());
		
		this.parameter = new GetYYLImageFullUrlByIdRequestParameter();
	}

}
