/*
 * Coordinates the look editor view with use cases for image compression, hashtag lookup and saving
 * to storage, and with the data store repository. As the user types, extractHashtag decides
 * whether to hide the suggestion panel, show sorted tag history, or fetch recommendations.
 * postImage starts a background copy of the picture, stores the look as pending, merges the
 * content's tags into the stored history, and then hands control back to the view. Asynchronous
 * work goes through each use case's execute with a SubscriberContextAware callback tied to the
 * view. unsubscribe calls unsubscribe on the compression and saving use cases.
 */
package cn.velvivik.velvivik.look.editor;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.look.creation.PendingLook;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;
import cn.velvivik.velvivik.look.domain.usecase.SavePicToStorage;

import java.util.AbstractMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class LookEditorPresenter  implements LookEditorContract.Presenter {

    private final DataStoreRepository storeRepository;

    private final SavePicToStorage savePicToStorage;

    private final GetHashtags getHashtags;

    private final HashtagUtil hashtagUtil;

    private final LookEditorContract.View view;

    private final CompressImage compressImage;

    LookEditorPresenter(LookEditorContract.View view,
                        CompressImage compressImage,
                        DataStoreRepository storeRepository,
                        SavePicToStorage savePicToStorage,
                        GetHashtags getHashtags) {
        this.view = view;
        this.compressImage = compressImage;
        this.storeRepository = storeRepository;
        this.savePicToStorage = savePicToStorage;
        this.getHashtags = getHashtags;
        hashtagUtil = new HashtagUtil();
    }

    /**
     * History is read synchronously from the repository, so the loaded signal is sent before the
     * list is sorted by HashtagUtil and bound.
     */
    private void getHashtagHistory() {
        view.historyHashtagLoaded();
        List<Hashtag> hashtagList = hashtagUtil.sortTagHistory(storeRepository.getTagHistory());
        view.bindHashtags(hashtagList);
    }

    /**
     * The loading state is turned on first and turned off on both success and failure, so the
     * loader never stays visible. On success the list is bound only when getErrors is null;
     * otherwise the panel keeps its earlier items.
     */
    private void getRecommendedHashtags(final String querySubstring) {
        view.recommendedHashtagLoading();
        getHashtags.execute(new GetHashtags.RequestValues(querySubstring),
                new SubscriberContextAware<GetHashtags.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                // The base class handles the failure first, and the loading state is cleared
                // afterwards.
                super.onFailure(e);
                view.recommendedHashtagLoaded();
            }

            @Override
            public void onSuccess(GetHashtags.ResponseValues values) {
                view.recommendedHashtagLoaded();
                if(values.getErrors() == null) {
                    view.bindHashtags(values.getHashtags());
                }
            }
        });
    }

    /**
     * The target is the public storage directory for the app_name string, and the source is the
     * temporary file. Only success is overridden, and it broadcasts the intent the use case
     * returns, so failures are left to the base subscriber's handling.
     */
    private void savePicToStorageAsync(@NotNull String tmpFilePath) {
        SavePicToStorage.RequestValues saveFileRequest =
                new SavePicToStorage.RequestValues(
                        view.getExternalStoragePublicDirectory(
                                view.getContext().getResources()
                                        .getString(R.string.app_name)), tmpFilePath);

        savePicToStorage.execute(saveFileRequest,
                new SubscriberContextAware<SavePicToStorage.ResponseValues>(view) {
            @Override
            public void onSuccess(SavePicToStorage.ResponseValues values) {
                view.sendBroadcast(values.getIntent());
            }
        });
    }

    public void subscribe() {
        //no-op
    }

    public void unsubscribe() {
        compressImage.unsubscribe();
        savePicToStorage.unsubscribe();
    }

    @Override
    public void compressImage(@NonNull String filePath) {
        // The indicator is turned off in both callbacks, so a failed compression does not leave
        // the view stuck in a loading state.
        view.setLoadingIndicator(true);

        CompressImage.RequestValues compressRequest =
                new CompressImage.RequestValues(filePath);

        compressImage.execute(compressRequest,
                new SubscriberContextAware<CompressImage.ResponseValues>(view) {

            @Override
            public void onFailure(Throwable e) {
                view.setLoadingIndicator(false);
            }

            @Override
            public void onSuccess(CompressImage.ResponseValues values) {
                view.setLoadingIndicator(false);
                // The thumbnail shows the temporary file produced by compression, not the original
                // path.
                view.displayImageThumbnail(values.getTmpFilePath());
            }
        });
    }

    /**
     * HashtagUtil works out the tag around the cursor. A null result means there is no tag to
     * complete and the panel is hidden. An empty result shows the stored history. Any other text
     * is sent as a recommendation query.
     */
    @Override
    public void extractHashtag(@NotNull String text, int cursorPosition) {
        String querySubstring = hashtagUtil.extractTag(text, cursorPosition, true);

        if(querySubstring != null) {
            if(querySubstring.isEmpty()) {
                view.showHashtagLayout();
                getHashtagHistory();
            } else {
                view.showHashtagLayout();
                getRecommendedHashtags(querySubstring);
            }
        } else {
            view.hideHashtagLayout();
        }
    }

    /**
     * The picture copy starts first and runs in the background. The pending look is stored before
     * processPendingLooks is called, so the new look is included. Tags are extracted from the
     * content only, not from the title.
     */
    @Override
    public void postImage(@NotNull String tmpFilePath, @NotNull String title,
                          @NotNull String content, boolean immediateAdvice) {
        savePicToStorageAsync(tmpFilePath);

        PendingLook pendingLook = new PendingLook(content, tmpFilePath, title, immediateAdvice);
        storeRepository.storePendingLook(pendingLook);

        List<String> history = storeRepository.getTagHistory();
        String[] newTags = hashtagUtil.extractTags(content);

        storeRepository.storeTagHistory(
                hashtagUtil.updateTagHistory(history, newTags));

        view.processPendingLooks();
        view.dismissFragment();
    }

    @Override
    public @NotNull AbstractMap.SimpleEntry<Integer, String> replaceTagInText(@NotNull String originalTextValue,
                                                               @NotNull String tag) {
        // Returns HashtagUtil's key and replaced text pair unchanged.
        return hashtagUtil.replaceTagInText(originalTextValue, tag);
    }
}
