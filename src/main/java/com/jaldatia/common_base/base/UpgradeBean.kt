package com.jaldatia.common_base.base

//versionRecord: {
//instructions: String, 更新说明json
//androidDownloadUrl: String,
//version: String, 版本号
//forcedUpdate: NOTFORCED(非强更）,FORCED(强更）,，
//publishingPlatform:PLATFORM_CHINA(China),PLATFORM_INTERNATIONAL(Overseas)
//releaseStatus:RELEASED（发布）,UNRELEASED（未发布）,
//updateTitle: String,
//instructionsJson: prod{key1: "updatedescription1"，key2: "updatedescription2"}
data class UpgradeBean(
    val forcedUpdate: String,
    val instructions: String,
    val instructionsJson: Any,
    val publishingPlatform: String,
    val releaseStatus: String,
    val updateTitle: String,
    var version: String,
    var androidDownloadUrl:String
)
