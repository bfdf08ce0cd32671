/*
 * Returns the hashtag list found under data, reached through the Wrapper's package-private
 * getHashtags. The list is returned as stored, without copying.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Hashtag;

import java.util.List;

public class HashtagsResponse extends GraphQLResponse<HashtagsResponse.Wrapper, List<Hashtag>> {

    @Override
    public List<Hashtag> getResult() {
        return getData().getHashtags();
    }

    static class Wrapper {

        private List<Hashtag> hashtags;

        public Wrapper(List<Hashtag> hashtags) {
            this.hashtags = hashtags;
        }

        List<Hashtag> getHashtags() {
            return hashtags;
        }
    }
}
