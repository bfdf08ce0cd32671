package cn.velvivik.velvivik.data.model;

/**
 * One picture of a challenge prize.
 */
public class ChallengeRewardPhoto {
    String url;

    public String getUrl() {
        return url;
    }
}
