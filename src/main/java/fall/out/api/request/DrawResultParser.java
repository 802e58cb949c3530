/*
 * Parses draw responses into entity objects. Each method first hands the text to
 * ResponseParser.parseObject, which fills the shared envelope fields on the entity.
 * parseDrawResult copies the top-level result fields and each element of "data" into the award
 * list. parseInitData copies the user fields and each "play" entry. Both return null only for
 * empty or non-JSON text; any later exception is swallowed and the partly filled object is
 * returned.
 */
package fall.out.api.request;

import android.text.TextUtils;

import fall.out.bbb.entity.AwardBean;
import fall.out.bbb.entity.am.AMGetResult;
import fall.out.bbb.entity.am.AMInitdata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 摇奖结果解析类，摇奖初始数据解析
 *
 */
public final class DrawResultParser {

	public static final AMGetResult parseDrawResult(String result) {
		AMGetResult draw = new AMGetResult();
		try {
			
			JSONObject obj = ResponseParser.parseObject(result, draw);
			
			if (obj == null) {
				return null;
			}
			
			
			
			// Top-level fields are assigned only when non-empty, so missing keys leave the
			// object's existing values in place.
			if(!TextUtils.isEmpty(obj.optString("resultNum"))){
				draw.resultNum=obj.optString("resultNum");
			}
			if(!TextUtils.isEmpty(obj.optString("score"))){
				draw.score=obj.optString("score");
			}
			
			if(!TextUtils.isEmpty(obj.optString("resultName"))){
				draw.resultName=obj.optString("resultName");
			}
			
			
			JSONArray array=obj.optJSONArray("data");
			
			if(array!=null&&array.length()>0){
				for(int i=0;i<array.length();i++){
					// obj is reused for each element, since the top-level object is not needed
					// after the fields above.
					obj=array.getJSONObject(i);
					AwardBean bean=new AwardBean();
					bean.setResultNum(obj.optString("resultNum"));
					bean.setResultName(obj.optString("resultName"));
					bean.setScore(obj.optString("score"));
					draw.awardList.add(bean);
				}
			}
			
		} catch (Exception e) {
		}
		String msg="------- 摇奖结果解析 "+draw.toString();
		return draw;
	}
	
	
	
	
	/**
	 * 
	 * 解析摇奖的数据
	 */
	public static AMInitdata parseInitData(String result){
		AMInitdata initData = new AMInitdata();
		try {
			
			JSONObject obj = ResponseParser.parseObject(result, initData);
			
			if (obj == null) {
				return null;
			}
			
			initData.username=obj.optString("username");
			initData.user_key=obj.optString("user_key");
			initData.score=obj.optString("score");
			
			
			// From here on, play holds a fresh list, so a missing "play" array leaves it empty
			// rather than null.
			initData.play=new ArrayList<AMInitdata.Play>();
			JSONArray array=obj.optJSONArray("play");
			for (int i = 0; array!=null&&i < array.length(); i++) {
				// optJSONObject gives null for a non-object element, so playObj.optString then
				// throws, and the catch returns the entries added so far.
				JSONObject playObj=array.optJSONObject(i);
				AMInitdata.Play play=initData.new Play();
				play.id=playObj.optString("id");
				play.amount=playObj.optString("amount");
				initData.play.add(play);
			}
			
		} catch (Exception e) {
			
		}
		String msg="------- 摇奖数据解析 "+initData.toString();
		return initData;
	
		
	}
	
}
