/*
 * Models one group record parsed by Gson, nesting its applicants as Apply objects and holding
 * counts and prices as Int.
 */
package alleren.com.ui.groupApply.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves null in these non-null
 * lists and strings, and 0 in Int fields.
 */
data class MyGroupApplyData(
    @SerializedName("applyList")
    val applyList: List<Apply>,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("discountMoney")
    val discountMoney: Int,
    @SerializedName("examCenterName")
    val examCenterName: String,
    @SerializedName("noApplyNum")
    val noApplyNum: Int,
    @SerializedName("okApplyNum")
    val okApplyNum: Int,
    @SerializedName("originalPrice")
    val originalPrice: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("sourPlumSoup")
    val sourPlumSoup: List<String>,
    @SerializedName("totalNum")
    val totalNum: Int
)
