package com.jaldatia.enerview.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Crops the picked photo with UCrop, square, with the options of buildOptions().
 */
class ImageFileCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int
    ) {
        UCrop.of(srcUri, destinationUri).withOptions(buildOptions())
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}
