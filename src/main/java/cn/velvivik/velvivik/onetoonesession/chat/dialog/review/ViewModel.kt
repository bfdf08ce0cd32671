/*
 * Holds observable profile fields for the review layout and fills them from a User. Fields are the
 * image URL, the name, a level label, and a badge drawable chosen by the level key that LevelUtil
 * returns. Keys "0" to "14" each get their own badge; any other key, or null, keeps
 * badge_level_15.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review

import android.databinding.ObservableInt

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.util.LevelUtil
import cn.velvivik.velvivik.util.binding.ObservableString

class ViewModel {
        val userImageUrl = ObservableString()
        val userName = ObservableString()
        var userLevel = ObservableString()
        var userBadge = ObservableInt()

        fun setUserInfo(user: User) {
            userImageUrl.set(user.profileMediaUrl)
            userName.set(user.username)
            // The key is matched as an exact string, so "03" matches none of the cases and falls
            // to badge_level_15.
            val levelKey = LevelUtil().getLevelKey(user.badgeInfo.adviceLevel.levelKey)
            // For example, key "3" gives the label "L3" and, below, badge_level_3.
            userLevel.set("L" + levelKey)
            // The default covers every key outside "0" to "14", for example "15" or "20".
            var badge = R.drawable.badge_level_15
            if (levelKey != null) {
                when (levelKey) {
                    "0" -> badge = R.drawable.badge_level_0
                    "1" -> badge = R.drawable.badge_level_1
                    "2" -> badge = R.drawable.badge_level_2
                    "3" -> badge = R.drawable.badge_level_3
                    "4" -> badge = R.drawable.badge_level_4
                    "5" -> badge = R.drawable.badge_level_5
                    "6" -> badge = R.drawable.badge_level_6
                    "7" -> badge = R.drawable.badge_level_7
                    "8" -> badge = R.drawable.badge_level_8
                    "9" -> badge = R.drawable.badge_level_9
                    "10" -> badge = R.drawable.badge_level_10
                    "11" -> badge = R.drawable.badge_level_11
                    "12" -> badge = R.drawable.badge_level_12
                    "13" -> badge = R.drawable.badge_level_13
                    "14" -> badge = R.drawable.badge_level_14
                }
            }
            // The badge is set once, after it is chosen, so observers see a single change.
            userBadge.set(badge)
        }
    }
