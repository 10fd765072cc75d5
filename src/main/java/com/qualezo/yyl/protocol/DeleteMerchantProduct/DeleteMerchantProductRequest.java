/*
 * Builds the request envelope for DeleteMerchantProductAction: the constructor stamps its action
 * code and name, then installs a DeleteMerchantProductRequestParameter as the parameter body.
 */
package com.qualezo.yyl.protocol.DeleteMerchantProduct;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class DeleteMerchantProductRequest extends QualezoBaseRequest {
	public DeleteMerchantProductRequest(){
		super();
		this.setActionCode(YYLActionInfo.DeleteMerchantProductAction.code());
		this.setActionName(YYLActionInfo.DeleteMerchantProductAction.name());
		
		this.parameter = new DeleteMerchantProductRequestParameter();
	}
}
