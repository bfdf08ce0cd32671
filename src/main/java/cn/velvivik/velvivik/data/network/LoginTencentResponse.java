/*
 * Unwraps the LoginTencentResult carried by the response's Wrapper and returns it as the typed
 * result through the inherited getData() accessor.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.LoginTencentResult;

public class LoginTencentResponse extends GraphQLResponse<LoginTencentResponse.Wrapper,LoginTencentResult>{


    @Override
    public LoginTencentResult getResult() {
        return getData().getLoginResult();
    }

    static class Wrapper{
        /**
         * getResult reaches this field only through getLoginResult, so renaming the field also
         * means updating that accessor.
         */
        private LoginTencentResult updateTencentLoginStatus;

        public Wrapper(LoginTencentResult loginTencentResult){
            this.updateTencentLoginStatus=loginTencentResult;
        }

        LoginTencentResult getLoginResult(){
            return updateTencentLoginStatus;
        }

    }
}
