/*
 * Feeds the walkthrough's suggested users into a RecyclerView. Each row is a FollowPeopleItemView
 * inflated from a layout. Binding hands the row the user, plus the follow and unfollow use cases,
 * the current user's id and the listener, all fixed at construction. The listener is how a row's
 * follow or unfollow reaches whoever built the adapter.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

class FollowPeopleAdapter extends BaseRecyclerViewAdapter<User, FollowPeopleAdapter.ViewHolder> {
    private final Unfollow unfollow;
    private final Follow follow;
    private final String myId;
    private final FollowUnfollowCtaView.FollowUnfollowListener followUnfollowListener;
    private LayoutInflater layoutInflater;

    FollowPeopleAdapter(Context context,
                        Unfollow unfollow,
                        Follow follow,
                        String myId,
                        FollowUnfollowCtaView.FollowUnfollowListener followUnfollowListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.unfollow = unfollow;
        this.follow = follow;
        this.myId = myId;
        this.followUnfollowListener = followUnfollowListener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        User user = items.get(position);
        ((FollowPeopleItemView) holder.itemView).bindView(unfollow, follow, user, myId, followUnfollowListener);
    }

    @Override
    public FollowPeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root element to be a FollowPeopleItemView, or this throws
        // ClassCastException. attachToRoot is false because the RecyclerView attaches rows itself.
        FollowPeopleItemView userView = (FollowPeopleItemView) layoutInflater.inflate(R.layout.walkthrough_follow_item_view, parent, false);
        return new ViewHolder(userView);
    }

    /**
     * Holds no references of its own; onBindViewHolder reaches the row through itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
