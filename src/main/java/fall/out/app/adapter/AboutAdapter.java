/*
 * Feeds an AdapterView with one row per ABActionGetnewstag.Data, showing only its name in the
 * item_about layout. The list is held by reference and replaced wholesale through setItems. Each
 * row keeps its TextView in a holder stored as the view tag.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.ABActionGetnewstag;

import java.util.ArrayList;

public class AboutAdapter extends BaseAdapter {

  /**
   * Stored as the row's tag, so a recycled row reuses the TextView it found once.
   */
  private class ViewHolder {
    TextView nameView;
  }

  private Context context;
  private ArrayList<ABActionGetnewstag.Data> items;

  public AboutAdapter(Context context, ArrayList<ABActionGetnewstag.Data> items) {
    this.context = context;
    // A null list becomes an empty one, so getCount returns 0.
    if(null == items){
      this.items = new ArrayList<>();
    }else {
      this.items = items;
    }
  }

  public void setItems(ArrayList<ABActionGetnewstag.Data> items) {
    if(null == items){
      this.items = new ArrayList<>();
    }else {
      this.items = items;
    }
    // Redraws every visible row from the new list.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      viewHolder = new ViewHolder();
      view = LayoutInflater.from(context).inflate(R.layout.item_about, viewGroup, false);
      viewHolder.nameView = (TextView) view.findViewById(R.id.textView1);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    ABActionGetnewstag.Data data = items.get(i);
    viewHolder.nameView.setText(data.name);
    return view;
  }

}
