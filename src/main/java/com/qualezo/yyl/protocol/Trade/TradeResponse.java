/*
 * Builds the response message for GetTradeInfoAction, stamping the same code and name as
 * TradeRequest and attaching an empty TradeResponsePayload.
 */
package com.qualezo.yyl.protocol.Trade;

import com.qualezo.protocol.QualezoBaseResponse;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class TradeResponse  extends QualezoBaseResponse{
	
	
	public TradeResponse(){
		this.setActionCode(YYLActionInfo.GetTradeInfoAction.code());
		this.setActionName(YYLActionInfo.GetTradeInfoAction.name());

		this.payload = new TradeResponsePayload();
	}

}
