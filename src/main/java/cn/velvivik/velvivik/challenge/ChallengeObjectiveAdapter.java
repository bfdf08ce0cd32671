/*
 * Turns a list of scored challenge objectives into rows. Each row is inflated from
 * challenge_objective_item, whose root must be a ChallengeObjectiveItemView, and that view binds
 * itself, so the ViewHolder carries no fields. The rows read the items list inherited from
 * BaseRecyclerViewAdapter.
 */
package cn.velvivik.velvivik.challenge;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.ChallengeObjectiveWithScore;

class ChallengeObjectiveAdapter
        extends BaseRecyclerViewAdapter<ChallengeObjectiveWithScore, ChallengeObjectiveAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private LayoutInflater layoutInflater;

    ChallengeObjectiveAdapter(Context context) {

        // The inflater comes from the given context, so inflated rows use that context's theme.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ChallengeObjectiveWithScore objective = items.get(position);

        ((ChallengeObjectiveItemView) holder.itemView).bindView(objective);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The cast throws ClassCastException if the layout's root is any other view type.
        ChallengeObjectiveItemView itemView = (ChallengeObjectiveItemView) layoutInflater
                .inflate(R.layout.challenge_objective_item, parent, false);
        return new ViewHolder(itemView);
    }
}
