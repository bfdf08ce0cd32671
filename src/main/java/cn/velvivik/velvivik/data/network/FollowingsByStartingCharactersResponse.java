/*
 * Returns the user list carried under data, read directly from the Wrapper's final
 * getFollowingsUsersStartingWith field. No filtering or copying happens here.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public class FollowingsByStartingCharactersResponse extends GraphQLResponse<FollowingsByStartingCharactersResponse.Wrapper, List<User>> {

    @Override
    public List<User> getResult() {
        return getData().getFollowingsUsersStartingWith;
    }

    static class Wrapper {

        final List<User> getFollowingsUsersStartingWith;

        Wrapper(List<User> getFollowingsUsersStartingWith) {
            this.getFollowingsUsersStartingWith = getFollowingsUsersStartingWith;
        }
    }
}
