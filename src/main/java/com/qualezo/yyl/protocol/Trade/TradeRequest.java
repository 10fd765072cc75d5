/*
 * Builds the request message for the GetTradeInfoAction action: the constructor stamps that
 * action's code and name and attaches an empty TradeRequestParameter.
 */
package com.qualezo.yyl.protocol.Trade;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class TradeRequest extends QualezoBaseRequest {
	
	public TradeRequest(){
		
		this.setActionCode(YYLActionInfo.GetTradeInfoAction.code());
		this.setActionName(YYLActionInfo.GetTradeInfoAction.name());
		this.parameter = new TradeRequestParameter();
	}

}
