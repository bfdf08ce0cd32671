/*
 * One challenge prize: an id, descriptive text, a rank, a quantity and a list of
 * ChallengeRewardPhoto entries. Every field except id has a getter.
 */
package cn.velvivik.velvivik.data.model;

import java.util.List;

public class ChallengePrize {

    String id;
    String text;
    int rank;
    int quantity;
    List<ChallengeRewardPhoto> photoUrls;

    public List<ChallengeRewardPhoto> getPhotoUrls() {
        return photoUrls;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRank() {
        return rank;
    }

    public String getText() {
        return text;
    }
}
