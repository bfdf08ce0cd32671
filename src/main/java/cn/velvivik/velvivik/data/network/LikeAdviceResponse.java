/*
 * Marks a like on advice: Wrapper has no fields, and getResult always returns null.
 */
package cn.velvivik.velvivik.data.network;

public class LikeAdviceResponse extends GraphQLResponse<LikeAdviceResponse.Wrapper, Void> {

    @Override
    public Void getResult() {
        return null;
    }

    public static class Wrapper {
    }
}
