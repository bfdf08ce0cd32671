/*
 * Finds @-mentions in a piece of text and records each one's position and whether it matches the
 * signed-in user. The constructor trims its inputs, URL-decodes the content and parses it
 * immediately, so usernames is complete once construction ends. Positions are shifted as if the
 * text were shown after the author's name and a space. containsUsername then checks the collected
 * list for a name given without its @.
 */
package cn.velvivik.velvivik.util

import android.text.TextUtils
import cn.velvivik.velvivik.data.CredentialRepository
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern
import timber.log.Timber

class UsernameTextManager(private var credentialRepository: CredentialRepository?,
                          adviceAuthorUsername: String,
                          contentText: String,
                          private var isSearching:Boolean) {
    companion object {
        val space = " "
        val usernamePrefix = "@"
    }

    private val adviceAuthorUsername:String = adviceAuthorUsername.trim()
    var content:String? = contentText.trim();
    val usernames: MutableList<Username>?;

    init {
        try {
            // Decoding turns escapes such as %40 into @ and + into spaces. On a malformed escape,
            // the trimmed raw text is kept and the error is only logged.
            content = URLDecoder.decode(content, "UTF-8");
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "Cannot decode text");
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Cannot decode text");
        }

        usernames = ArrayList<Username>();
        parseToGetUsernames();
    }

    private fun parseToGetUsernames() {
        if(!TextUtils.isEmpty(content)) {
            // Matches @ followed by one or more letters in any script, digits, dots, underscores
            // or hyphens. For example, in "hi @ann.b!" the match is "@ann.b", with start 3 and
            // exclusive end 9.
            var p = Pattern.compile("@[\\p{L}0-9A-Za-z._-]{1,}")
            // The search pattern is identical, so the two branches below differ only in the length
            // check.
            if(isSearching) {
                p = Pattern.compile("@[\\p{L}0-9A-Za-z._-]{1,}")
            }

            val m = p.matcher(content)

            while (m.find()) {
                val username = m.group()

                if (isSearching) {
                    if(!TextUtils.isEmpty(username)) {
                        var startIndex = m.start()
                        var endIndex = m.end()
                        // Shift indices past the "author " prefix shown before the content
                        if (!TextUtils.isEmpty(adviceAuthorUsername)) {
                            // With author "bob", the prefix length is 4, so a match at 3..9
                            // becomes 7..13.
                            startIndex += (adviceAuthorUsername + space).length
                            endIndex = startIndex + username.length
                        }

                        val isMyUsername: Boolean = if (credentialRepository != null) {
                            // replace removes every @ before the result is compared with the
                            // stored username, and the comparison is case-sensitive.
                            username.replace(usernamePrefix, "")
                                .equals(credentialRepository!!.username)
                        } else {
                            false
                        }
                        val usernameObj = Username(username, startIndex, endIndex, isMyUsername)
                        usernames?.add(usernameObj)
                    }
                } else {
                    // Outside search, mentions longer than 26 characters including the @ are
                    // skipped.
                    if (!(TextUtils.isEmpty(username) || username.length < 1 || username.length > 26)) {
                        var startIndex = m.start()
                        var endIndex = m.end()
                        // Shift indices past the "author " prefix shown before the content
                        if (!TextUtils.isEmpty(adviceAuthorUsername)) {
                            startIndex += (adviceAuthorUsername + space).length
                            endIndex = startIndex + username.length
                        }

                        val isMyUsername: Boolean = if (credentialRepository != null) {
                            username.replace(usernamePrefix, "")
                                .equals(credentialRepository!!.username)
                        } else {
                            false
                        }
                        val usernameObj = Username(username, startIndex, endIndex, isMyUsername)
                        usernames?.add(usernameObj)
                    }
                }
            }
        }
    }

    /**
     * Compares each collected mention, with its @ removed, against the given name, and returns
     * true if at least one matches.
     */
    fun containsUsername(username:String): Boolean {
        var count = 0
        usernames?.forEach { item ->
            if(item.value?.replace(usernamePrefix, "").equals(username)) {
                count++
            }
        }
        return count > 0
    }

    /**
     * Holds the matched text including its @, its start and exclusive end offsets after the author
     * shift, and whether it names the current user.
     */
    inner class Username(var value: String?, var startIndex: Int, var endIndex: Int, var isMyUsername: Boolean) {

    }
}
