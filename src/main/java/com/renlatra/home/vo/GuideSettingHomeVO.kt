/*
 * Empty IHomeVO marker: its type alone identifies this home list entry.
 */
package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

class GuideSettingHomeVO : IHomeVO
