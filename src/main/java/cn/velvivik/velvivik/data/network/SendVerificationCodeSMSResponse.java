/*
 * Returns the String held in its Wrapper as the typed result, reading it through a package-private
 * accessor; a null getData() throws NullPointerException.
 */
package cn.velvivik.velvivik.data.network;

public class SendVerificationCodeSMSResponse extends GraphQLResponse<SendVerificationCodeSMSResponse.Wrapper, String> {

  @Override
  public String getResult() {
    return getData().getSendVerificationCodeSMS();
  }

  static class Wrapper {
    private String sendVerificationCodeSMS;

    public Wrapper(String sendVerificationCodeSMS) {
      this.sendVerificationCodeSMS = sendVerificationCodeSMS;
    }

    String getSendVerificationCodeSMS() {
      return sendVerificationCodeSMS;
    }
  }
}
