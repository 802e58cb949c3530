/*
 * Shows room tabs: setRooms copies the given rooms except those of game type cq28 or xj28, and
 * each tab shows the room memo colored by its isSelect flag. Tapping a tab reports the room to the
 * listener, then marks only that room selected and redraws; with no listener set, a tap changes
 * nothing. Before setRooms stores a list, getItemCount is zero.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.entity.ws.WSTableAndRoom.Rooms;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;

public class RoomTabAdapter extends RecyclerView.Adapter<RoomTabAdapter.RoomViewHolder> {
    private Context context;
    ArrayList<Rooms> rooms;
    /**
     * Text and color are bound only in mode 0; setRooms resets it to 0.
     */
    int selectedMode = 0;
    private ResultCallback<Rooms> selectListener;

    public RoomTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, final int position) {
        if (selectedMode == 0) {
            holder.nameView.setText(rooms.get(position).memo);
            if (rooms.get(position).isSelect) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.Ce6250a));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.C2b2b2b));
            }
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap neither reports the room nor moves the selection.
                if (selectListener != null) {
                    selectListener.onResult(rooms.get(position));
                    // Sets isSelect on the tapped room and clears it on all others, e.g. tapping
                    // index 1 of 3 leaves only room 1 selected.
                    for (int i = 0; i < rooms.size(); i++) {
                        if (i == position) {
                            rooms.get(i).isSelect = true;
                        } else {
                            rooms.get(i).isSelect = false;
                        }

                    }
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rooms_top, parent, false));
    }

    public void setOnSelectListener(ResultCallback<Rooms> listener) {
        this.selectListener = listener;
    }


    public void setRooms(ArrayList<Rooms> _rooms) {
        // A null or empty input keeps the current list instead of clearing it.
        if (EmptyChecks.isEmptyList(_rooms))
            return;

        // A fresh list leaves the caller's list unchanged by the filtering, but the Rooms objects
        // are shared, so isSelect changes show in both.
        rooms = new ArrayList<>();
        for (int i = 0; i < _rooms.size(); i++) {
            // e.g. rooms of game types cq28, a and xj28 leave only the a room.
            if ("cq28".equals(_rooms.get(i).gameType) || "xj28".equals(_rooms.get(i).gameType)) continue;
            rooms.add(_rooms.get(i));
        }
        selectedMode = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_show_name);
        }
    }
}
