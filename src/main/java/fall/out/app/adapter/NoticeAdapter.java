/*
 * Shows notices in an AdapterView, one item_notice row each with title, formatted add time and
 * content. The list is kept by reference, and null becomes an empty list both at construction and
 * in setNotices. Rows reuse their three TextViews through a holder stored as the view tag.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.DateFormatter;
import fall.out.bbb.entity.ab.ABActionGetnotice;

import java.util.ArrayList;

public class NoticeAdapter extends BaseAdapter {

  private class ViewHolder {
    TextView titleView;
    TextView timeView;
    TextView contentView;
  }

  private Context context;
  private ArrayList<ABActionGetnotice.Notice> notices;
  /**
   * One formatter instance is shared by all rows and used only from getView.
   */
  private DateFormatter dateFormatter =  new DateFormatter();

  public NoticeAdapter(Context context, ArrayList<ABActionGetnotice.Notice> notices) {
    this.context = context;
    // Null becomes an empty list so getCount returns 0.
    if(null == notices){
      this.notices = new ArrayList<>();
    }else {
      this.notices = notices;
    }
  }

  public void setNotices(ArrayList<ABActionGetnotice.Notice> notices) {
    if(null == notices){
      this.notices = new ArrayList<>();
    }else {
      this.notices = notices;
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return notices.size();
  }

  @Override
  public Object getItem(int i) {
    return notices.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    // A null view means a fresh row: it is inflated and its three TextViews are found once.
    // Otherwise the cached holder is read back from the tag.
    if (view == null) {
      viewHolder = new ViewHolder();
      view = LayoutInflater.from(context).inflate(R.layout.item_notice, viewGroup, false);
      viewHolder.titleView = (TextView) view.findViewById(R.id.textView1);
      viewHolder.timeView = (TextView) view.findViewById(R.id.textView2);
      viewHolder.contentView = (TextView) view.findViewById(R.id.textView3);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    ABActionGetnotice.Notice notice = notices.get(i);
    viewHolder.titleView.setText(notice.note_title);
    viewHolder.timeView.setText(dateFormatter.format(notice.add_time));
    viewHolder.contentView.setText(notice.note_content);
    return view;
  }
}
