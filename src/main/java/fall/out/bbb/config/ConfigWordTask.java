/*
 * Posts a request for the copywriting texts with the key "all" and parses the reply into
 * ConfigWord. If the result reports success, it is stored on the FOBApplication instance. There is
 * no callback; the stored object is the only output.
 */
package fall.out.bbb.config;

import android.app.Activity;

import fall.out.bbb.app.FOBApplication;
import fall.out.app.base.BaseLoadingTask;
import fall.out.bbb.entity.configMessage.ConfigWord;
import fall.out.api.request.ApiRequests;
import fall.out.api.request.ConfigParser;
import fall.out.api.request.HttpUtil;

public class ConfigWordTask extends BaseLoadingTask<Void, Void, ConfigWord> {

    public ConfigWordTask(Activity activity) {
        super(activity, false, false, false, false);
        this.activity = activity;
    }

    @Override
    protected ConfigWord doInBackground(Void... params) {
        String keys ="all";
        String str = HttpUtil.post(ApiRequests.getCopywriting(keys));
        ConfigWord configWord= ConfigParser.parseWordConfig(str);
        return configWord;
    }

    @Override
    protected void onPostExecute(ConfigWord configWord) {
        // When isSuccess is false, setConfigWord is not called, so the object stored earlier stays
        // in place.
        if (configWord.isSuccess()){
            FOBApplication.getInstance().setConfigWord(configWord);
            configWord.toString();
        }
    }
}
