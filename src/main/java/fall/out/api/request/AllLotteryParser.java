/*
 * Turns lottery JSON responses into domain objects. parseAllLottery walks the keys of the "result"
 * object and builds one entry per key from its name, sort and image fields plus up to three
 * positional values in its "draw" array. parseLotteryResults maps each element of the "result"
 * array to a record of period, time and balls. Both methods return null when the text cannot be
 * parsed or a step throws, so callers must tell null apart from an empty result.
 */
package fall.out.api.request;

import fall.out.bbb.entity.ab.AllLotterDomain;
import fall.out.bbb.entity.ab.SingleLotteryResultDomain;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AllLotteryParser {

	public static AllLotterDomain parseAllLottery(String data) {

		AllLotterDomain lotteries = new AllLotterDomain();

		try {
			// A missing "result" object leaves this null, so keys() throws and the method returns
			// null rather than an empty domain.
			JSONObject jsonArray = new JSONObject(data).optJSONObject("result");
			Iterator<String> iterator = jsonArray.keys();
			if (iterator != null) {
				while (iterator.hasNext()) {
					String str = iterator.next();
					AllLotterDomain.SingleLotterDomain singleLotteryDomain = new AllLotterDomain.SingleLotterDomain();
					JSONObject singleLotteryObj = jsonArray.optJSONObject(str);
					singleLotteryDomain.setName(singleLotteryObj.optString("name"));
					// The key itself becomes the lottery id, because the object holds no id field.
					singleLotteryDomain.setLid(str);
					singleLotteryDomain.setOrderby(singleLotteryObj.optString("sort"));
					singleLotteryDomain.setImgUrl(singleLotteryObj
							.optString("imgUrl"));
					
					// Draw values are read by position: index 0 is the team, 1 the time and 2 the
					// number. A two-element array sets team and time and leaves the number unset,
					// and the length checks keep getString from throwing on short arrays.
					JSONArray draws = singleLotteryObj.optJSONArray("draw");
					if (draws == null) {
						draws = new JSONArray();
					}
					if(draws.length()>0){
						singleLotteryDomain.setTeam(draws.getString(0));
					}
					
					if(draws.length()>2){
						singleLotteryDomain.setLotterNumber(draws.getString(2));
					}
				
					if(draws.length()>1){
						singleLotteryDomain.setTime(draws.getString(1));
					}

					lotteries.getSingleLotterDomains().add(singleLotteryDomain);
				}
			}


		} catch (Exception e) {
			e.toString();
			return null;
		}


		String msg = "----- 解析经典彩开奖数据------" + lotteries.toString();

		return lotteries;
	}

	public static ArrayList<SingleLotteryResultDomain> parseLotteryResults(
			String data) {

		ArrayList<SingleLotteryResultDomain> singleLotteryResultDomains = new ArrayList<SingleLotteryResultDomain>();
		try {

			JSONObject jsonObject = new JSONObject(data);

			JSONArray result = jsonObject.optJSONArray("result");
			// A missing "result" array gives an empty list, not null.
			for (int i = 0; result != null && result.length() > i; i++) {
				SingleLotteryResultDomain singleLotteryResultDomain = new SingleLotteryResultDomain();
				JSONObject obj = result.getJSONObject(i);
				singleLotteryResultDomain.QiShu = obj.optString("qiShu");
				singleLotteryResultDomain.Time = obj.optString("time");
				singleLotteryResultDomain.Balls = obj.optString("balls");
				singleLotteryResultDomains.add(singleLotteryResultDomain);
			}

		} catch (Exception e) {
			e.toString();
			return null;
		}

		return singleLotteryResultDomains;
	}

}
