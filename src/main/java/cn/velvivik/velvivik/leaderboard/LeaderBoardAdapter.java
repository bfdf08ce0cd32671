/*
 * Supplies RecyclerView rows for one leaderboard list. onCreateViewHolder inflates a row whose
 * root is a LeaderBoardItemView, and onBindViewHolder hands that view the item at the position,
 * along with the leaderboard type and click target that every row shares. The items come from the
 * base adapter's items list.
 */
package cn.velvivik.velvivik.leaderboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.LeaderBoardBy;
import cn.velvivik.velvivik.data.model.LeaderBoardItem;

class LeaderBoardAdapter extends BaseRecyclerViewAdapter<LeaderBoardItem, LeaderBoardAdapter.ViewHolder> {

    /**
     * Receives profile-open requests from the click on any row bound by this adapter.
     */
    private LeaderBoardByTypeContract.View parentView;
    private LayoutInflater layoutInflater;
    private LeaderBoardBy by;

    LeaderBoardAdapter(LeaderBoardByTypeContract.View parentView,
                       Context context, LeaderBoardBy by) {
        this.parentView = parentView;
        layoutInflater = LayoutInflater.from(context);
        this.by = by;
    }

    @Override
    public void onBindViewHolder(LeaderBoardAdapter.ViewHolder holder,
                                             final int position) {
        final LeaderBoardItem item = items.get(position);
        ((LeaderBoardItemView)holder.itemView).bindView(parentView, item, by);
    }

    @Override
    public LeaderBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                            int viewType) {
        // The cast requires the root of R.layout.leader_board_user_item to be a
        // LeaderBoardItemView, otherwise a ClassCastException follows; attachToRoot is false
        // because RecyclerView attaches rows itself.
        LeaderBoardItemView itemView = (LeaderBoardItemView) layoutInflater.inflate(
                R.layout.leader_board_user_item, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
