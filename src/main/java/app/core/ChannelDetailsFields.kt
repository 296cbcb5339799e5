package app.core

// The names a group booking channel's details go by: the channel name holds the order number,
// channelImage the driver's name and senderName the driver's photo (see RefreshChannelCallback).
val ChannelDetails.id: String get() = channelId
val ChannelDetails.sendbirdUrl: String get() = channelUrl
val ChannelDetails.type: String get() = channelType
val ChannelDetails.orderNumber: String get() = channelName
val ChannelDetails.driverName: String get() = channelImage
val ChannelDetails.createdBy: String get() = channelCreatedBy
val ChannelDetails.driverPhoto: String get() = senderName
