package com.minoto.module.im.emotion

import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab
import io.rong.sticker.model.StickerPackage

/**
 * The emoticon tab of the app's own sticker package (assets data/CustomEmotionData.json), offered by
 * CustomStickerExtensionModule.getEmoticonTabs.
 */
class CustomStickersTab(val stickerPackage: StickerPackage) : IEmoticonTab
