/*
 * Shows a list of strings as tappable rows and reports the tapped row's index to an IndexListener
 * registered through setCallback.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.IndexListener;

import java.util.ArrayList;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameListViewHolder> {

    private IndexListener callback;
    ArrayList<String> items;
    private Context context;

    public GameListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;


    }

    /**
     * The bound position is captured when the listener is created. Taps are ignored while no
     * callback is set.
     */
    @Override
    public void onBindViewHolder(GameListViewHolder holder, final int position) {
        holder.textView.setText(items.get(position));
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onIndexSelected(position);
            }
        });

    }

    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(context).inflate(R.layout.game_list_test_view, parent, false));
    }

    /**
     * The callback is read when a tap happens, so setting it after rows are bound still applies to
     * those rows.
     */
    public void setCallback(IndexListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The items list must be non-null because its size is read directly.
        return items.size();
    }

    class GameListViewHolder extends RecyclerView.ViewHolder {


        private FrameLayout rootLayout;
        private TextView textView;

        public GameListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.ll_ag_laohuji_type);
            textView = (TextView) itemView.findViewById(R.id.tv_ag_laohuji_type);

        }
    }
}
