/*
 * Turns a challenge's prizes into rows that alternate between an odd and an even layout. Both
 * layouts have a ChallengeRewardItemView at their root, which binds the prize itself.
 * getItemViewType picks the type from the position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the prize at that position to the row view.
 */
package cn.velvivik.velvivik.challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.ChallengePrize;

class ChallengeRewardAdapter extends BaseRecyclerViewAdapter<ChallengePrize, ChallengeRewardAdapter.ViewHolder> {

    /**
     * The two type ids only need to differ, because RecyclerView recycles views separately per
     * type, so an odd row never reuses an even layout.
     */
    private static final int VIEW_TYPE_ODD = 1;

    private static final int VIEW_TYPE_EVEN = 2;

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final LayoutInflater layoutInflater;

    ChallengeRewardAdapter(Context context) {
        super();

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {

        // Rows alternate layouts, counted from one
        if ((position + 1) % 2 == 0) {
            // Position 1 is the second row and gets the even layout, while positions 0, 2 and 4
            // get the odd one.
            return VIEW_TYPE_EVEN;
        }

        return VIEW_TYPE_ODD;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ChallengePrize prize = items.get(position);

        ChallengeRewardItemView itemView = (ChallengeRewardItemView) holder.itemView;

        itemView.bindView(prize);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ChallengeRewardItemView view;

        // Any type other than VIEW_TYPE_ODD falls through to the even layout, and the cast
        // requires both layout roots to be ChallengeRewardItemView.
        if (viewType == VIEW_TYPE_ODD) {

            view = (ChallengeRewardItemView) layoutInflater.inflate(R.layout.challenge_reward_item_odd, parent, false);

        } else {

            view = (ChallengeRewardItemView) layoutInflater.inflate(R.layout.challenge_reward_item_even, parent, false);
        }

        return new ViewHolder(view);
    }
}
