/*
 * Checks the protocol layer's JSON envelopes with the UserLogin and nearby-merchant classes. A
 * request writes its action code, action name, token and parameter under QualezoBaseRequest's
 * keys, and a reply string fills a typed payload. ProtocolFieldHelper answers a wrong-typed field,
 * an absent optional field and an absent required field in three different ways. These are plain
 * JUnit tests: each builds its objects from setters or strings and reads them back.
 */
package com.qualezo.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.YYLActionInfo;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListResponsePayload;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.NearbyMerchantPayload;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequest;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequestParameter;
import com.qualezo.yyl.protocol.UserLogin.UserLoginResponse;
import com.qualezo.yyl.protocol.UserLogin.UserLoginResponsePayload;

import java.util.Arrays;

import org.junit.Test;

/** The request and reply envelopes, and the field helper's error paths, through UserLogin. */
public class ProtocolEnvelopeTest {

	@Test
	public void loginRequestCarriesActionTokenAndParameter() throws Exception {
		UserLoginRequest request = new UserLoginRequest();
		request.setAuthenticationToken("tok");
		UserLoginRequestParameter parameter = new UserLoginRequestParameter();
		parameter.setPhoneNumber("13800000000");
		parameter.setPassword("pw");
		request.setParameter(parameter);

		// The request is written to a string and parsed again, so the test sees the keys a
		// receiver gets. The phone number and password land under "phonenum" and "password" inside
		// the parameter object.
		JSONObject json = new JSONObject(request.toJSONString());
		assertEquals(YYLActionInfo.UserLoginAction.code(), json.getInt(QualezoBaseRequest.KEY_ACTION_CODE));
		assertEquals(YYLActionInfo.UserLoginAction.actionName(), json.getString(QualezoBaseRequest.KEY_ACTION_NAME));
		assertEquals("tok", json.getString(QualezoBaseRequest.KEY_AUTHENTICATION_TOKEN));
		JSONObject body = json.getJSONObject(QualezoBaseRequest.KEY_PARAMETER);
		assertEquals("13800000000", body.getString("phonenum"));
		assertEquals("pw", body.getString("password"));

		// No token (the app clears it on 5011): the key is left out, the request still goes.
		request.setAuthenticationToken(null);
		assertFalse(new JSONObject(request.toJSONString()).has(QualezoBaseRequest.KEY_AUTHENTICATION_TOKEN));
	}

	@Test
	public void loginReplyFillsPayloadAndMissingPasswordIsRefused() throws Exception {
		UserLoginResponse response = new UserLoginResponse();
		// The reply's "pld" object fills the payload. A field it lacks, such as the head, reads
		// back as null rather than failing.
		response.fromJSONString("{\"ret\":0,\"msg\":\"\",\"pld\":{\"aut\":\"A1\",\"nickname\":\"Li\",\"registState\":1}}");
		UserLoginResponsePayload payload = (UserLoginResponsePayload) response.getPayload();
		assertEquals("A1", payload.getAut());
		assertEquals("Li", payload.getNickname());
		assertEquals(Integer.valueOf(1), payload.getRegistState());
		assertNull(payload.getHead());

		UserLoginRequestParameter parameter = new UserLoginRequestParameter();
		parameter.setPhoneNumber("13800000000");
		// The missing password is caught when the parameter is written by toJSON, not when the
		// fields are set.
		try {
			parameter.toJSON();
			fail("a login without password must not be written");
		} catch (ProtocolMissingFieldException expected) {
		}
	}

	@Test
	public void helperTellsWrongTypeFromAbsentOptional() throws Exception {
		// "count" holds a string, so reading it as a required integer throws
		// ProtocolInvalidMessageException rather than the missing-field exception. A wrong type is
		// told apart from an absent field.
		JSONObject json = new JSONObject("{\"count\":\"many\",\"name\":\"x\"}");
		try {
			ProtocolFieldHelper.getRequiredIntegerField(json, "count");
			fail("a string is no integer");
		} catch (ProtocolInvalidMessageException expected) {
		}
		// When the key is absent, an optional string gives null and an optional integer gives the
		// default passed in (7). A required string throws ProtocolMissingFieldException.
		assertNull(ProtocolFieldHelper.getOptionalStringField(json, "absent"));
		assertEquals(Integer.valueOf(7), ProtocolFieldHelper.getOptionalIntegerField(json, "absent", 7));
		try {
			ProtocolFieldHelper.getRequiredStringField(json, "absent");
			fail("a required field is missing");
		} catch (ProtocolMissingFieldException expected) {
		}
	}

	@Test
	public void listOfBodiesPutAsFieldIsWrittenAsTheirJSON() throws Exception {
		// Round trip: a list of payload objects set as a field is written as their JSON and read
		// back as the same number of typed entries, with their fields kept.
		NearbyMerchantPayload merchant = new NearbyMerchantPayload();
		merchant.setMerid("m1");
		merchant.setName("Shop");
		GetNearbyMerchantListResponsePayload written = new GetNearbyMerchantListResponsePayload();
		written.setMerchantList(Arrays.asList(merchant));

		GetNearbyMerchantListResponsePayload read = new GetNearbyMerchantListResponsePayload();
		read.fromJSON(new JSONObject(written.toJSON().toString()));
		assertEquals(1, read.getMerchantList().size());
		assertEquals("Shop", read.getMerchantList().get(0).getName());
	}
}
