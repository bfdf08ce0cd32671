/*
 * Declares the view and presenter interfaces for the look editor screen. The presenter compresses
 * and posts an image and processes hashtags in the caption text. The view shows progress and
 * hashtag and username suggestions, reports posting results, and can broadcast intents.
 */
package cn.velvivik.velvivik.look.editor

import android.content.Intent

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView
import cn.velvivik.velvivik.data.model.Hashtag

import java.io.File
import java.util.AbstractMap

interface LookEditorContract {
    interface View : BaseView<Presenter> {
        // Show or hide loading indicator
        fun setLoadingIndicator(show: Boolean)

        // Get access to storage to save or load an image
        fun getExternalStoragePublicDirectory(dir: String): File

        // Show/hide hashtag layout
        fun showHashtagLayout()
        fun hideHashtagLayout()

        fun displayImageThumbnail(filePath: String)
        fun processPendingLooks()
        fun updateAdviceText(username: String)

        fun pickHashtag(tag: String)

        // Show autocomplete usernames
        fun showAutocompleteUsernames(startingCharacters: String)
        fun clearAutocompleUsernames()

        fun bindHashtags(hashtags: @JvmSuppressWildcards List<Hashtag>)
        fun historyHashtagLoaded()
        fun recommendedHashtagLoading()
        fun recommendedHashtagLoaded()

        fun sendBroadcast(intent: Intent)

        fun displayPostingProgress()
        fun displayPostLookError(errorMessage: String)
        fun dismissFragment()
    }

    interface Presenter : BasePresenter {
        // Coordinates image compressing
        fun compressImage(filePath: String)

        /**
         * Returns an Int paired with the rewritten String in one AbstractMap.SimpleEntry.
         */
        fun replaceTagInText(text: String, tag: String): AbstractMap.SimpleEntry<Int, String>
        fun extractHashtag(text: String, cursor: Int)

        /**
         * immediateAdvice is passed through as a plain flag together with the image path, user id
         * and title.
         */
        fun postImage(filePath: String, userId: String, title: String, immediateAdvice: Boolean)
    }
}
