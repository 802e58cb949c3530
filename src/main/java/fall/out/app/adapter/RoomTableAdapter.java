/*
 * Lists rooms as tappable names, with a badge on two game types. A mode field decides whether
 * rooms or tables are shown. setRooms copies the given rooms into a new list, leaving out entries
 * whose gameType is "cq28" or "xj28", resets mode to 0 and rebinds. A null or empty input is
 * ignored, and the previous list stays. A tap reports the position to the IndexListener and the
 * room object to the roomListener, whichever are set.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.callback.IndexListener;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;

public class RoomTableAdapter extends RecyclerView.Adapter<RoomTableAdapter.RoomViewHolder> {

    ArrayList<WSTableAndRoom.Rooms> rooms;
    ArrayList<WSTableAndRoom.Tables> tables;
    /**
     * 0 shows rooms and 1 shows tables. Within this class, only setRooms assigns it, always to 0.
     */
    int mode = 0;

    private Context context;

    public void setRooms(ArrayList<WSTableAndRoom.Rooms> rooms) {
        // Early return: a null or empty input leaves the current list and mode untouched.
        if (EmptyChecks.isEmptyList(rooms)) {
            return;
        }
        // A fresh list is built, so filtering never changes the caller's list.
        this.rooms = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            // Input [cq28, fastbtb28, xj28] leaves only [fastbtb28], giving one row.
            if ("cq28".equals(rooms.get(i).gameType) || "xj28".equals(rooms.get(i).gameType)) {

            } else {
                this.rooms.add(rooms.get(i));
            }
        }
        mode = 0;
        notifyDataSetChanged();
    }


    public RoomTableAdapter(Context context) {
        this.context = context;

    }

    private IndexListener listener;


    private ResultCallback<WSTableAndRoom.Rooms> roomListener;

    public void setRoomListener(ResultCallback<WSTableAndRoom.Rooms> listener) {
        this.roomListener = listener;
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomViewHolder(LayoutInflater.from(context).inflate(R.layout.select_rooms_tables, parent, false));
    }

    @Override
    public void onBindViewHolder(final RoomViewHolder holder, final int position) {

        if (mode == 0) {
            holder.name.setText(rooms.get(position).memo);
        } else {
            holder.name.setText(tables.get(position).name);
        }


        // The badge is visible only for these two game types. INVISIBLE keeps its space so names
        // stay aligned.
        if ("fastbtb28".equals(rooms.get(position).gameType)
                || "slowbtb28".equals(rooms.get(position).gameType)) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.INVISIBLE);
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both callbacks may run on one tap: first the index, then the room at that
                // position.
                if (listener != null) {

                    listener.onIndexSelected(position);

                }


                if (roomListener != null) {
                    roomListener.onResult(rooms.get(position));
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        if (mode == 1) {
            return tables.size();
        } else {
            // Before the first setRooms the list is null, and this returns 0 so the list shows no
            // rows.
            return rooms == null ? 0 : rooms.size();
        }
    }


    class RoomViewHolder extends RecyclerView.ViewHolder {


        private TextView name;
        private ImageView newBadge;


        public RoomViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_show_name);
            newBadge = (ImageView) itemView.findViewById(R.id.iv_game_new);
        }
    }
}
