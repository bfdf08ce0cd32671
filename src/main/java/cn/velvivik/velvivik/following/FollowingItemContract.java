/*
 * Declares the single binding call a following-list row exposes: it passes the row the follow
 * actions, the user shown and the viewer's id.
 */
package cn.velvivik.velvivik.following;

import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

interface FollowingItemContract {
  interface View {
    void bindView(String eventSourceType, Unfollow unfollow, Follow follow, User user,
        String currentUserId, FollowingContract.View parentView);
  }
}
