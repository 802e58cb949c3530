package fall.out.bbb.task;

import android.app.Activity;
import android.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import fall.out.app.base.BaseLoadingTask;
import fall.out.app.json.JsonBean;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.PickerDialogs;
import fall.out.app.util.PreferenceUtils;

/**
 * Reads provinces, cities and areas from the province.json asset and opens a cascading picker with
 * them.
 */
public final class RegionDataTask
  extends BaseLoadingTask<Void, Void, ArrayList<JsonBean>>
{
  /**
   * Static and shared across instances; every load overwrites it with the newest list.
   */
  private static ArrayList<JsonBean> regionCache = null;
  private PickerDialogs.PickerCallback callback;
  Activity hostActivity;
  ImageView imageView;
  /**
   * areas.get(i).get(j) holds the area names of city j in province i, parallel to
   * names.get(i).get(j) and regions.get(i).
   */
  private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList();
  private ArrayList<ArrayList<String>> names = new ArrayList();
  private ArrayList<JsonBean> regions = new ArrayList();
  
  public RegionDataTask(Activity activity, PickerDialogs.PickerCallback callback, ImageView imageView)
  {
    super(activity, false, true, false, true);
    this.callback = callback;
    hostActivity = activity;
    this.imageView = imageView;
  }
  
  private ArrayList<JsonBean> loadRegions(Activity activity)
  {
    ArrayList<JsonBean> list = parseRegions(new PreferenceUtils().readAsset(activity, "province.json"));
    regionCache = list;
    regions = list;
    int i = 0;
    while (i < list.size())
    {
      ArrayList<String> cityNames = new ArrayList<String>();
      ArrayList<ArrayList<String>> cityAreas = new ArrayList<ArrayList<String>>();
      int j = 0;
      while (j < list.get(i).getCities().size())
      {
        JsonBean.CityBean city = (JsonBean.CityBean)list.get(i).getCities().get(j);
        cityNames.add(city.getName());
        ArrayList<String> areaNames = new ArrayList<String>();
        // A city with no areas gets one empty entry, so the third picker column is never empty; a
        // city with areas [] becomes [""].
        if ((city.getArea() != null) && (city.getArea().size() != 0))
        {
          for (int k = 0; k < city.getArea().size(); k++) {
            areaNames.add((String)city.getArea().get(k));
          }
        }
        else {
          areaNames.add("");
        }
        cityAreas.add(areaNames);
        j++;
      }
      names.add(cityNames);
      areas.add(cityAreas);
      i++;
    }
    return list;
  }
  
  @Override
  protected ArrayList<JsonBean> doInBackground(Void... params)
  {
    return loadRegions(hostActivity);
  }
  
  @Override
  protected void onPostExecute(ArrayList<JsonBean> result)
  {
    // The picker opens only when all three lists are filled and a callback exists, so an empty or
    // failed parse shows nothing.
    if ((regions.size() > 0) && (names.size() > 0) && (areas.size() > 0) && (callback != null)) {
      PickerDialogs.showCascadePicker(activity, imageView, "选择开户地址", regions, names, areas, callback);
    }
  }
  
  public ArrayList<JsonBean> parseRegions(String json)
  {
    ArrayList<JsonBean> provinces = new ArrayList<JsonBean>();
    try
    {
      // Expects an array of {name, city:[{name, area:[...]}]}; a missing "city" key throws into
      // the catch, while a missing "area" just gives an empty list.
      JSONArray provinceArray = new JSONArray(json);
      for (int i = 0; i < provinceArray.length(); i++)
      {
        JsonBean province = new JsonBean();
        JSONObject provinceObject = provinceArray.optJSONObject(i);
        province.setName(provinceObject.optString("name"));
        ArrayList<JsonBean.CityBean> cities = new ArrayList<JsonBean.CityBean>();
        province.setCities(cities);
        JSONArray cityArray = provinceObject.getJSONArray("city");
        int j = 0;
        while ((cityArray != null) && (j < cityArray.length()))
        {
          JsonBean.CityBean city = province.new CityBean();
          city.setName(cityArray.getJSONObject(j).optString("name"));
          JSONArray areaArray = cityArray.getJSONObject(j).optJSONArray("area");
          ArrayList<String> areaNames = new ArrayList<String>();
          for (int k = 0; (areaArray != null) && (k < areaArray.length()); k++) {
            areaNames.add(areaArray.optString(k));
          }
          city.setArea(areaNames);
          cities.add(city);
          j++;
        }
        provinces.add(province);
      }
      // On a parse failure the catch falls through and the provinces built so far are returned,
      // not an empty list.
      return provinces;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // parseRegions is reached from doInBackground, so the toast has to be posted to the UI
      // thread.
      activity.runOnUiThread(new Runnable()
      {
        @Override
        public void run()
        {
          NoticeHelper.showToast(hostActivity, "数据解析异常");
        }
      });
    }
    return provinces;
  }
}
