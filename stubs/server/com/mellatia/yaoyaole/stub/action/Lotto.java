package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): the shake-to-win lottery shared by the lotto actions. "lotto"
 * holds the lottery (lottoID, lottoType 1 prizes / 2 points, lottoTitle, lottoDescription, start
 * and end as minutes from now, drawsPerUser, awards [awardCode, awardTitle, awardDescription,
 * awardCount, url, sponsorMsg, integral, awardRate], sequence: the award code each draw gets in
 * turn, "" for none); "lottoDraws" the draws made (traid, lottoID, uid, awardCode, time ms).
 */
final class Lotto {

	private Lotto() {
	}

	static JSONObject current(Call call) throws Exception {
		JSONArray lottos = call.state.list("lotto");
		return lottos.length() == 0 ? null : lottos.getJSONObject(0);
	}

	static long start(JSONObject lotto) {
		return lotto.optLong("startMs", System.currentTimeMillis() + lotto.optLong("start") * 60000L);
	}

	static long end(JSONObject lotto) {
		return lotto.optLong("endMs", System.currentTimeMillis() + lotto.optLong("end") * 60000L);
	}

	/** Fixes the lottery's times on first use, so they stay put while the stand-in runs. */
	static void fix(JSONObject lotto) throws Exception {
		if (!lotto.has("startMs")) {
			lotto.put("startMs", start(lotto));
			lotto.put("endMs", end(lotto));
		}
	}

	static JSONObject award(JSONObject lotto, String code) throws Exception {
		JSONArray awards = lotto.getJSONArray("awards");
		for (int i = 0; code != null && i < awards.length(); i++) {
			if (code.equals(awards.getJSONObject(i).optString("awardCode"))) {
				return awards.getJSONObject(i);
			}
		}
		return null;
	}

	/** The award of any lottery in "lotto" with that code, or null. */
	static JSONObject anyAward(Call call, String code) throws Exception {
		JSONArray lottos = call.state.list("lotto");
		for (int i = 0; i < lottos.length(); i++) {
			if (award(lottos.getJSONObject(i), code) != null) {
				return award(lottos.getJSONObject(i), code);
			}
		}
		return null;
	}

	/** The user's points: the integral of every award they drew. */
	static int points(Call call, String uid) throws Exception {
		JSONArray draws = call.state.list("lottoDraws");
		int points = 0;
		for (int i = 0; i < draws.length(); i++) {
			JSONObject draw = draws.getJSONObject(i);
			if (draw.optString("uid").equals(uid)) {
				JSONObject award = anyAward(call, draw.optString("awardCode"));
				points += award == null ? 0 : award.optInt("integral");
			}
		}
		return points;
	}
}
