/*
 * Models the GraphQL reply to the loginWithVerificationCode mutation. The data payload is a
 * Wrapper whose one field holds the LoginResult, and getResult unwraps it so that
 * GraphQLMapper.toLoginWithVerificationCode can build a LoginUser result.
 */
package cn.velvivik.velvivik.data;

import cn.velvivik.velvivik.data.model.LoginResult;
import cn.velvivik.velvivik.data.network.GraphQLResponse;

/**
 * Response for the loginWithVerificationCode mutation.
 */

class LoginWithVerificationCodeResponse extends
        GraphQLResponse<LoginWithVerificationCodeResponse.Wrapper, LoginResult> {
    @Override
    public LoginResult getResult() {
        return getData().getLoginWithVerificationCode();
    }

    static class Wrapper {
        private final LoginResult loginWithVerificationCode;

        Wrapper(LoginResult loginWithVerificationCode) {
            this.loginWithVerificationCode = loginWithVerificationCode;
        }

        LoginResult getLoginWithVerificationCode() {
            return loginWithVerificationCode;
        }
    }
}
