package app.core

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obvaria.conversations.network.data.ChannelData
import com.sendbird.android.BaseChannel

/**
 * The channel's data string read as JSON; null when the channel has no data or the data is not
 * valid JSON.
 */
fun BaseChannel.getChannelData(): ChannelData? = try {
    Gson().fromJson(data, ChannelData::class.java)
} catch (e: JsonSyntaxException) {
    null
}
