/*
 * Reads the common envelope fields of server JSON into a ResultData, which the other parsers pass
 * their own entity objects as. parseObject returns the parsed JSONObject, or null for empty or
 * non-JSON text. parseResult and parseBean are thin wrappers around it.
 */
package fall.out.api.request;

import fall.out.bbb.entity.ab.ABAactionSettingPayBean;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {

	public static final ResultData parseResult(String res) {
		ResultData data = new ResultData();
		try {
			JSONObject obj = parseObject(res, data);
			if (obj == null) {
				return null;
			}
		} catch (Exception e) {
			return data;
		}
		return data;
	}

	public static final JSONObject parseObject(String s, ResultData data)
	{
		JSONObject obj = null;
		if (s == null || "".equals(s)) {
			return null;
		}

		try {
			obj = new JSONObject(s);
			
			data.ABcode = obj.optString("code");
			data.ABerrMsg = obj.optString("errMsg");
			// status goes into both AMstatus and WSstatus, so one value serves both message
			// families.
			data.AMstatus=obj.optString("status");
			data.AMcontent=obj.optString("content");
			data.WStype=obj.optString("type");
			data.WSstatus=obj.optString("status");

		} catch (Exception e) {
			if (e instanceof JSONException) {
				// For unparseable text that contains the maintenance marker, the part between the
				// first and the last single quote is shown as a toast.
				if (s.contains("维护中")) {
					ToastUtils.show(s.substring(
							s.indexOf("'") + 1, s.lastIndexOf("'")));

				}
			}
			String msg = "返回JSON异常：" + s;
		}

		return obj;
	}
	
	public static ABAactionSettingPayBean parseBean(String s){
		ABAactionSettingPayBean bean=null;
		try{
			Gson mapper=new Gson();
			bean=mapper.fromJson(s, ABAactionSettingPayBean.class);
			// Gson fills the bean's own fields, and parseObject then writes the envelope fields
			// onto the same object.
			parseObject(s, bean);
			if(bean==null){
				return null;
			}
		}catch(Exception e){
			return null;
		}
		return bean;
	}
	
}
