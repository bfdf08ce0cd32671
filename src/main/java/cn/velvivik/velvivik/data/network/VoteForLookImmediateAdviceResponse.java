/*
 * Returns the String held in its Wrapper as the typed result through
 * getVoteForLookImmediateAdvice; the Wrapper constructor is package-private while the accessor is
 * public.
 */
package cn.velvivik.velvivik.data.network;

public class VoteForLookImmediateAdviceResponse extends GraphQLResponse<VoteForLookImmediateAdviceResponse.Wrapper, String> {


  @Override
  public String getResult() {
    return getData().getVoteForLookImmediateAdvice();
  }

  static class Wrapper {
    private final String voteForLookImmediateAdvice;

    Wrapper(String voteForLookImmediateAdvice) {
      this.voteForLookImmediateAdvice = voteForLookImmediateAdvice;
    }

    public String getVoteForLookImmediateAdvice() {
      return voteForLookImmediateAdvice;
    }
  }
}
