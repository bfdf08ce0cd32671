/*
 * Returns the string a follow request yields under data, read straight from the Wrapper's follow
 * field.
 */
package cn.velvivik.velvivik.data.network;

public class FollowResponse extends GraphQLResponse<FollowResponse.Wrapper, String> {

    @Override
    public String getResult() {
        return getData().follow;
    }

    static class Wrapper {

        public final String follow;

        Wrapper(String follow) {
            this.follow = follow;
        }
    }
}
