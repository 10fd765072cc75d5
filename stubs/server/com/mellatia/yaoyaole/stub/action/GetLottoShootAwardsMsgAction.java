package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.AwardsMsgResponsePayload;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.GetLottoShootAwardsMsgRequestParameter;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.GetLottoShootAwardsMsgResponsePayload;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.LottoConfigResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Server stand-in (test class path): GetLottoShootAwardsMsgAction, one award of "lotto" by its
 * code, with its lottery (times in ms and as text). An unknown code is ret 500.
 */
public class GetLottoShootAwardsMsgAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetLottoShootAwardsMsgRequestParameter prm = call.param(new GetLottoShootAwardsMsgRequestParameter());
		JSONArray lottos = call.state.list("lotto");
		for (int i = 0; i < lottos.length(); i++) {
			JSONObject lotto = lottos.getJSONObject(i);
			JSONObject award = Lotto.award(lotto, prm.getAwardCode());
			if (award == null) {
				continue;
			}
			Lotto.fix(lotto);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			LottoConfigResponsePayload config = new LottoConfigResponsePayload();
			config.setId(lotto.getString("lottoID"));
			config.setLottoID(lotto.getString("lottoID"));
			config.setLottoTitle(lotto.optString("lottoTitle"));
			config.setLottoDescription(lotto.optString("lottoDescription"));
			config.setStartTime(Lotto.start(lotto));
			config.setEndTime(Lotto.end(lotto));
			config.setStartDate(format.format(new Date(Lotto.start(lotto))));
			config.setEndDate(format.format(new Date(Lotto.end(lotto))));
			config.setLottoType(lotto.optString("lottoType", "1"));
			AwardsMsgResponsePayload msg = new AwardsMsgResponsePayload();
			msg.setAwardCode(award.getString("awardCode"));
			msg.setAwardTitle(award.optString("awardTitle"));
			msg.setAwardDescription(award.optString("awardDescription"));
			msg.setAwardRate(award.optString("awardRate"));
			msg.setUrl(award.optString("url"));
			msg.setSponsorMsg(award.optString("sponsorMsg"));
			GetLottoShootAwardsMsgResponsePayload payload = new GetLottoShootAwardsMsgResponsePayload();
			payload.setLottoConfig(config);
			payload.setAwardsMsg(msg);
			return Reply.ok(payload);
		}
		return Reply.fail(Reply.ERROR, "奖品不存在");
	}
}
