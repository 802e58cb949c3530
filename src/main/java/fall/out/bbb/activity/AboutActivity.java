/*
 * Lists help-centre article tags loaded by NewsTagListTask and opens AboutDetailActivity with the
 * tapped item's tag in the Tag extra. The adapter starts empty and is filled when the task calls
 * back.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.AboutAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABActionGetnewstag;
import fall.out.bbb.task.NewsTagListTask;

/**
 * 帮助中心：文章列表
 */
public class AboutActivity extends BaseActivity {

    private AboutAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
        showTitle("帮助中心");
        ListView lv_about = (ListView) findViewById(R.id.lv_about);
        adapter = new AboutAdapter(this, null);
        lv_about.setAdapter(adapter);
        lv_about.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to the tag entity; its tag picks which articles the detail page
                // loads.
                ABActionGetnewstag.Data item = (ABActionGetnewstag.Data) adapter.getItem(position);
                startActivity(new Intent(AboutActivity.this, AboutDetailActivity.class).putExtra("Tag", item.tag));
            }
        });
        new NewsTagListTask(this, new NewsTagListTask.NewsTagListListener() {
            @Override
            public void onTagsLoaded(ABActionGetnewstag newsTags) {
                // The callback can arrive after the user has left, so a finishing activity ignores
                // it.
                if (isFinishing()) return;
                adapter.setItems(newsTags.data);
            }
        }).execute();
    }
}
