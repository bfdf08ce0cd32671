/*
 * Returns the Look that a delete-look response carries. getResult reads the Wrapper's private
 * field directly, which Java allows from the enclosing class.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;

public class DeleteLookResponse extends GraphQLResponse<DeleteLookResponse.Wrapper, Look> {

    @Override
    public Look getResult() {
        return getData().deleteLook;
    }

    public static class Wrapper {

        private Look deleteLook;

        public Wrapper(Look deleteLook) {
            this.deleteLook = deleteLook;
        }
    }
}
