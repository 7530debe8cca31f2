/*
 * Builds UCrop options: a square 1:1 crop box, 100x maximum zoom, and no skipping during
 * multi-image crops.
 */
package com.jaldatia.enerview.utils

import com.yalantis.ucrop.UCrop

fun buildOptions(): UCrop.Options {
    val options = UCrop.Options()
    options.isForbidSkipMultipleCrop(true) //多张裁切时禁止跳过。
    options.setMaxScaleMultiplier(100f)
    // UI相关
    options.withAspectRatio(1f, 1f) // 裁剪框比例, 1:1
    return options
}
