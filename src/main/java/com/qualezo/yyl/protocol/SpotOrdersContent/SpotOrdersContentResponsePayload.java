/*
 * Holds the spot order content reply: one nested order and a list of point entries, both optional
 * in the JSON; fromJSON parses order into an OrdersResponsePayload and points by element class,
 * and toJSON writes both back under the same keys.
 */
package com.qualezo.yyl.protocol.SpotOrdersContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class SpotOrdersContentResponsePayload extends JSONSerializable {
	
	private OrdersResponsePayload order ;
	private List<OrderCovertPointResponsePayload> points ;
	
	public SpotOrdersContentResponsePayload() {}
	
	@SuppressWarnings("unchecked")
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		JSONObject ord = ProtocolFieldHelper.getOptionalJSONObjectField(json, "order") ;
		// The order object is created even when the JSON has no order key, so getOrder is non-null
		// after fromJSON; an order set earlier is refilled in place rather than replaced.
		if (null==this.order){
			this.order = new OrdersResponsePayload() ;
		}
		if (null!=ord) {
			this.order.fromJSON(ord) ;
		}
		
		this.points = (List<OrderCovertPointResponsePayload>) ProtocolFieldHelper.getOptionalListField(json, "points", OrderCovertPointResponsePayload.class) ;
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject json = new JSONObject() ;
		
		ProtocolFieldHelper.putOptionalField(json, "order", null==this.order ? null : this.order.toJSON()) ;
		
		// points is handed over as the list itself, whereas order is first turned into JSON by its
		// own toJSON, and an unset order is passed as null.
		ProtocolFieldHelper.putOptionalField(json, "points", this.points) ;
		
		return json ;
		
	}


	public OrdersResponsePayload getOrder() {
		return order;
	}

	public void setOrder(OrdersResponsePayload order) {
		this.order = order;
	}

	public List<OrderCovertPointResponsePayload> getPoints() {
		return points;
	}

	public void setPoints(List<OrderCovertPointResponsePayload> points) {
		this.points = points;
	}

	
	

}
