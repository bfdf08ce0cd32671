/*
 * Describes one price level as a list of durations, each with a credit cost, and formats durations
 * and prices as display text using string resources from the app context.
 */
package cn.velvivik.velvivik.data.model

import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R

import java.io.Serializable
import java.text.DecimalFormat

class SessionPrice: Serializable {

    var level: Int = 0

    var items: List<Duration> = emptyList()

    class Duration: Serializable {
        var itemId: Int = 0

        var duration: Int = 0

        var credits: Int = 0

        val durationText: String
            get() {
                // Duration is read as seconds, and integer division drops any leftover seconds;
                // for example, 5430 gives 90 minutes, shown as "1h 30min".
                val min = duration / 60
                return if (min < 60)
                    VelviVikApp.context.getString(R.string.chat_credits_min, min.toString())
                else {
                    if (min % 60 != 0) "${min / 60}h ${min % 60}min"
                    else VelviVikApp.context.getString(R.string.chat_credits_hour, (min / 60).toString())
                }
            }

        val durationTextInMinutes: String
            get() {
                val min = duration / 60
                return if (min < 60)
                    VelviVikApp.context.getString(R.string.chat_credits_minutes, min.toString())
                else {
                    if (min % 60 != 0) "${min / 60}h ${min % 60}minutes"
                    else VelviVikApp.context.getString(R.string.chat_credits_hour, (min / 60).toString())
                }
            }

        val priceText: String
            get() {
                val deciamlFormat = DecimalFormat().apply { isDecimalSeparatorAlwaysShown = false }
                // For example, 1500 credits gives 1.5, formatted as "1.5k"; zero credits skip the
                // formatter and give "0.0k".
                var price = credits * 1.0f/1000
                return if (price != 0f) deciamlFormat.format(price) + "k"
                else "0.0k"
            }

        // Shows the raw credit count, without the thousands scaling.
        val stylistPriceText: String
            get() = "$credits"
    }
}
