/*
 * Fetches notifications through the GetNotifications use case and keeps every page received so far
 * in one list. Each request carries a cursor. Success and failure both call loaded() on the view
 * before showing results or an error. bindNotifications keeps only known types, appends them, and
 * hands the whole list to the view with the response's PageInfo.
 */
package cn.velvivik.velvivik.notifications;

import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.notifications.domain.usecase.GetNotifications;

import java.util.ArrayList;
import java.util.List;

class NotificationsPresenter implements NotificationsContract.Presenter {

	private GetNotifications getNotifications;
	private NotificationsContract.View view;
	/**
	 * Grows with each page and is emptied only when a first-page response arrives.
	 */
	private final List<Notification> notifications;

	NotificationsPresenter(GetNotifications getNotifications, NotificationsContract.View view) {
		this.getNotifications = getNotifications;
		this.view = view;
		notifications = new ArrayList<>();
	}

	@Override
	public void subscribe() {

	}

	@Override
	public void unsubscribe() {
		getNotifications.unsubscribe();
	}

	@Override
	public void getNotifications(final String cursor) {
		getNotifications.execute(new GetNotifications.RequestValues(cursor),
				new SubscriberContextAware<GetNotifications.ResponseValues>(view) {
					@Override
					public void onFailure(Throwable throwable) {
						super.onFailure(throwable);
						// loaded() comes first so the refresh spinner stops even when only an
						// error is shown.
						view.loaded();
						view.displayError();
					}

					@Override
					public void onSuccess(GetNotifications.ResponseValues
							responseValues) {
						view.loaded();
						// Only a null list counts as an error, and an empty list still goes
						// through bindNotifications to the no-data display.
						if (responseValues.getNotifications() == null) {
							view.displayError();
						} else {
							bindNotifications(responseValues, cursor);
						}
					}
				});
	}

	private void bindNotifications(GetNotifications.ResponseValues responseValues, String cursor) {
		// A null cursor means the first page, so the previous list is replaced
		if (cursor == null) {
			notifications.clear();
		}
		List<Notification> shouldShowNotifications = new ArrayList<>();
		for (Notification notification : responseValues.getNotifications()) {
			// Types outside these ten are dropped; a page of 20 with 3 unknown types adds 17
			// items.
			switch (notification.getType()) {
				case "NEW_FOLLOWER":
				case "NEW_ADVICE":
				case "NEW_LOOK_RATING":
				case "NEW_STYLIST_LEVEL_REACH":
				case "NEW_LOOK_LEVEL_REACH":
				case "NEW_ADVICE_RATING":
				case "MENTIONED_IN_ADVICE":
				case "MENTIONED_IN_LOOK":
				case "NEW_IMMEDIATE_ADVICE_REQUEST":
				case "NEW_IMMEDIATE_ADVICE_POSTED":
					shouldShowNotifications.add(notification);
					break;
			}
		}
		notifications.addAll(shouldShowNotifications);
		// The same list instance is passed on every call, so the view always sees the full
		// accumulated list.
		view.displayNotifications(notifications, responseValues.getPageInfo());
	}
}
