/*
 * Pairs the settings view and presenter: the presenter runs logout and reports back through the
 * view's success or error callback.
 */
package cn.velvivik.velvivik.settings;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;

public interface SettingsContract {

    interface View extends BaseView<Presenter> {

        void showLogoutSuccess();

        void showLogoutError();

    }

    interface Presenter extends BasePresenter {

        void logout();

    }
}
