/*
 * Declares the two sides of the advice form: the view shows loading, errors and a cleared form,
 * and the presenter posts advice text for a look.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Advice;

interface ImmediateLookAdviceFormContract {

  interface View extends BaseView<Presenter> {
    void setupView(String meId, AdviceRequestContract.View parentView);

    void clearAdviceForm(Advice advice);

    void showError();

    void setLoading();

    void setVisibility(int visibility);

    void focus();

  }

  interface Presenter extends BasePresenter {
    void addAdvice(String lookId, String meId, String text);
  }
}
