package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutRequestParameter;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponsePayload;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponsePayloadNameAut;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): DoYYLUserPhoneAndNameAutAction, the logged-in user's
 * verifications. autType 0 (phone): a number a code was sent to becomes the user's checked number
 * ("authPhonenum", "phoneNumAuthenStatu" 1) and its code is used up. autType 1 (real name): a name,
 * an 18-character ID number and both ID photos' URLs are stored ("relName", "idCard",
 * "idCardPositive", "idCardNegative", "relNameAuthenStatu" 1). registState 0 when stored, else 1
 * with the reason.
 */
public class DoYYLUserPhoneAndNameAutAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		DoYYLUserPhoneAndNameAutRequestParameter prm = call.param(new DoYYLUserPhoneAndNameAutRequestParameter());
		DoYYLUserPhoneAndNameAutResponsePayload payload = new DoYYLUserPhoneAndNameAutResponsePayload();
		payload.setRegistState(1);
		if (Integer.valueOf(0).equals(prm.getAutType())) {
			String phonenum = prm.getPhoneAut().getPhonenum();
			JSONObject entry = call.state.find("smscodes", "phonenum", phonenum);
			if (entry == null || entry.optString("code").isEmpty()) {
				payload.setResult("请先获取验证码");
			} else {
				entry.put("code", "");
				user.put("authPhonenum", phonenum);
				user.put("phoneNumAuthenStatu", 1);
				payload.setRegistState(0);
				payload.setResult("手机认证成功");
			}
		} else if (Integer.valueOf(1).equals(prm.getAutType())) {
			DoYYLUserPhoneAndNameAutResponsePayloadNameAut name = prm.getNameAut();
			if (isEmpty(name.getRealName()) || name.getIdCardNum() == null
					|| !name.getIdCardNum().matches("\\d{17}[\\dXx]")) {
				payload.setResult("姓名或身份证号码有误");
			} else if (isEmpty(name.getIdCardPositiveUrl()) || isEmpty(name.getIdCardNegativeUrl())) {
				payload.setResult("请上传身份证正反面照片");
			} else {
				user.put("relName", name.getRealName());
				user.put("idCard", name.getIdCardNum());
				user.put("idCardPositive", name.getIdCardPositiveUrl());
				user.put("idCardNegative", name.getIdCardNegativeUrl());
				user.put("relNameAuthenStatu", 1);
				payload.setRegistState(0);
				payload.setResult("实名认证成功");
			}
		} else {
			payload.setResult("认证类型错误");
		}
		return Reply.ok(payload);
	}

	private static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}
}
