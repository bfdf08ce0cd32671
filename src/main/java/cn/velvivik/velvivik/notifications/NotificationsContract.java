/*
 * Links the notifications screen's view and presenter. The presenter fetches notifications with an
 * API key, and the view receives notifications with page info, an error, or a loaded call.
 */
package cn.velvivik.velvivik.notifications;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.data.model.PageInfo;

import java.util.List;

interface NotificationsContract {

    interface View extends BaseView<Presenter> {
        void loaded();

        void displayNotifications(List<Notification> notifications,PageInfo pageInfo);

        void displayError();

    }

    interface Presenter extends BasePresenter {
        void getNotifications(String apiKey);
    }
}
