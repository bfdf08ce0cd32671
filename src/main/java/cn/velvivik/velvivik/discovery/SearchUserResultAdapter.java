/*
 * Feeds User search results into a RecyclerView. Each row gets the Follow and Unfollow use cases,
 * the viewer's id myId and the parent search view, so it can show a follow button and open a
 * profile. The adapter holds these for its whole life and hands them to the row again on every
 * bind.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

class SearchUserResultAdapter extends BaseRecyclerViewAdapter<User, SearchUserResultAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private final Unfollow unfollow;
    private final Follow follow;
    private final String myId;
    private final SearchByCriteriaContract.View parentView;

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    SearchUserResultAdapter(Context context, Unfollow unfollow, Follow follow, String myId, SearchByCriteriaContract.View parentView) {
        this.layoutInflater = LayoutInflater.from(context);
        this.unfollow = unfollow;
        this.follow = follow;
        this.myId = myId;
        this.parentView = parentView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast here needs the layout root to be a SearchUserResultItemView, so a wrong root
        // fails as soon as a row is created rather than later at bind time.
        SearchUserResultItemView view = (SearchUserResultItemView) layoutInflater.inflate(R.layout.search_user_result_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // items is the list held by BaseRecyclerViewAdapter, and position indexes it directly.
        User user = items.get(position);
        ((SearchUserResultItemView) holder.itemView).bindView(unfollow, follow, user, myId, parentView);
    }
}
