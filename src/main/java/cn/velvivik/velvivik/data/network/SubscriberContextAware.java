package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.util.RefreshTokenError;

import java.lang.ref.WeakReference;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Subscribers create references to their context objects that outlive the context object itself when observables
 * take some time to emit and because of references to contexts, views are kept in the memory
 * even if they were destroyed/stopped/etc, which leads to memory leaks.
 * This subscriber keeps weak references to the context object to prevent memory leaks.
 *
 * @param <T> the type of the elements
 */
public abstract class SubscriberContextAware<T> extends Subscriber<T> {

  private final WeakReference<BaseView> view;

  protected SubscriberContextAware(BaseView view) {
    this.view = new WeakReference<>(view);
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // The error is logged before the view check, so it is recorded even after the view is gone.
    Timber.e(e, "An error occurred");
    BaseView baseView = view.get();
    if (baseView == null || baseView.isFinishing()) {
      return;
    }

    // After disconnecting, onFailure is still called, so subclasses also see the token error.
    if (e instanceof RefreshTokenError) {
      baseView.disconnect();
    }

    onFailure(e);
  }

  @Override
  public void onNext(T response) {
    BaseView baseView = view.get();
    // Results that arrive after the view is collected or finishing are dropped without notice.
    if (baseView == null || baseView.isFinishing()) {
      return;
    }
    onSuccess(response);
  }

  /**
   * Optional hook whose default does nothing. It runs only while the view is alive and not
   * finishing.
   */
  public void onFailure(Throwable e) {
  }

  public abstract void onSuccess(T response);
}
