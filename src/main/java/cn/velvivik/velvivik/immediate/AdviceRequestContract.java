/*
 * Declares the presenter and view halves of the immediate-advice screen. The view forwards user
 * actions to the Presenter, which loads the look, pages advice by cursor, and records votes, likes
 * and new advice. The Presenter answers through View callbacks that bind the look and user, fill
 * or update the list, and show loading, empty and navigation states.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public interface AdviceRequestContract
{
	interface Presenter extends BasePresenter
	{
		/**
		 * cursor is the end cursor of the last page received; the fragment passes null to ask for
		 * the first page.
		 */
		void getAdvicePaginatedNext(String lookId, String viewerUserId, String cursor);

		void getLook(String lookId, String userId);

		void likeAdvice(Advice advice);

		void voteForLookImmediateAdvice(String lookId, boolean like);

		void addAdvice(Advice advice);
	}

	interface View extends BaseView<Presenter>
	{
		void setAdviceList(List<Advice> adviceList, PageInfo advicePageInfo);

		void bindLook(String imageUrl, String imageText);

		void bindUser(User user);

		void closeAdviceRequest();

		void showNoData();

		void notifyUpdateAdvices(Advice advice);

		void setLoaded();

		void addAdvice(Advice advice);

		void displayProfile(String userId);

		void onUserInfoClick();

		void showStylistLevelsPage();

		void showBadgesPage();
	}
}
