/*
 * Adapts a list of messages to a list view, adding one extra placeholder row after the last
 * message whenever the list is non-empty. Each message row shows the text, a formatted time and a
 * read or unread label chosen from the message's status. Message rows reuse a recycled view
 * through a holder stored in its tag, while the placeholder carries a null tag so it is never
 * reused as a message row.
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
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.entity.ab.ABActionGetmessage.Message;

import java.util.ArrayList;

/***
 * 消息列表的adapter
 */
public class MessageAdapter extends BaseAdapter {

    private ArrayList<Message> messages;
    private Context context;
    /**
     * One formatter is shared by all rows to turn each message's add_time into display text.
     */
    private DateFormatter formatter = new DateFormatter();

    public MessageAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        // A null list is replaced by an empty one so the other methods never read a null list.
        if (messages == null) {
            this.messages = new ArrayList<Message>();
        } else {
            this.messages = messages;
        }
    }

    public void setMessages(ArrayList<Message> datas) {
        if (datas == null) {
            this.messages = new ArrayList<Message>();
        } else {
            this.messages = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * With 3 messages the count is 4, and index 3 is the placeholder; an empty list gives 0, with
     * no placeholder row.
     */
    @Override
    public int getCount() {
        if (EmptyChecks.isEmptyList(messages)) {
            return 0;
        } else {
            // 占位View
            return messages.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // The placeholder row has no data object, so it returns null like an empty list.
        if (EmptyChecks.isEmptyList(messages) || getCount() - 1 == position) {
            return null;
        } else {
            return messages.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The placeholder is inflated anew each time with a null tag, so it is never mistaken for
        // a message row when recycled.
        if (getCount() - 1 == position) {
            View view = LayoutInflater.from(context).inflate(R.layout.text_view_50, parent, false);
            view.setTag(null);
            return view;
        } else {
            MessageViewHolder holder;
            // A recycled view is reused only if it carries a holder; a placeholder view falls
            // through and a message layout is inflated.
            if (v != null && v.getTag() != null) {
                holder = (MessageViewHolder) v.getTag();
            } else {
                holder = new MessageViewHolder();
                View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
                holder.contentView = (TextView) view.findViewById(R.id.textView1);
                holder.timeView = (TextView) view.findViewById(R.id.textView2);
                holder.statusView = (TextView) view.findViewById(R.id.v_shape_circle);
                view.setTag(holder);
                v = view;
            }
            Message data = messages.get(position);
            holder.contentView.setText(data.message_cn);
            holder.timeView.setText(formatter.formatTime(data.add_time));
            // Only status "0" is treated as unread; any other value, including null, shows the
            // read label.
            if ("0".equals(data.mstatus)) {
                holder.statusView.setText("未读");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.btn_default_n));
            } else {
                holder.statusView.setText("已读");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.C9d9d9d));
            }
            return v;
        }
    }

    /**
     * Caches the three text views of a message row in the row's tag.
     */
    private class MessageViewHolder {

        TextView contentView;
        TextView timeView;
        TextView statusView;

    }

}
